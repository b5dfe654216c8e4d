// Stands for androidx.savedstate.SavedStateWriter (a = its constructor over a Bundle, reached through write).
package D4

import android.os.Bundle
import androidx.savedstate.SavedStateWriter
import androidx.savedstate.write

object j_2 {
    @JvmStatic
    fun a(source: Bundle): SavedStateWriter = source.write { this }
}
