// Stands for coil3.compose.LocalAsyncImagePreviewHandlerKt: c = LocalAsyncImagePreviewHandler (its value as an h_2).
package k5

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import coil3.compose.LocalAsyncImagePreviewHandler

object t_2 {
    private val local = compositionLocalWithComputedDefaultOf { h_2(LocalAsyncImagePreviewHandler.currentValue) }

    @JvmStatic fun c(): CompositionLocal<h_2> = local
}
