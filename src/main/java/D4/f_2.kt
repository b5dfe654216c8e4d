// Stands for androidx.savedstate.SavedStateRegistry; b_2 for its SavedStateProvider (a = saveState).
package D4

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class f_2 private constructor() {
    fun interface b_2 : SavedStateRegistry.SavedStateProvider {
        fun a(): Bundle

        override fun saveState(): Bundle = a()
    }
}
