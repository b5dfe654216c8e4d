// Stands for androidx.core.os.BundleKt (b = bundleOf).
package m3

import android.os.Bundle
import androidx.core.os.bundleOf

object e_2 {
    @JvmStatic
    fun b(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
