// Stands for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: c = LocalContext.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.CompositionLocal

/**
 * Exposes LocalContext through a static method, so Java callers can reach the composition's
 * Android Context.
 */
object N_2 {
    @JvmStatic fun c(): CompositionLocal<Context> = LocalContext
}
