// Stands for navigation3-ui's local of the animated content scope (that library is not served): c = the local; whoever uses the decorator provides it, as an E0.j_2.
package v4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object c_2 {
    /**
     * The default throws, so reading the local without a provider fails.
     */
    private val local = compositionLocalOf<AnimatedVisibilityScope> { error("No animated content scope is provided") }

    /**
     * Returns the same local every time, so providers and readers match.
     */
    @JvmStatic fun c(): ProvidableCompositionLocal<AnimatedVisibilityScope> = local
}
