// Stands for androidx.compose.ui.platform.InspectionModeKt: a = LocalInspectionMode.
package androidx.compose.ui.platform

import androidx.compose.runtime.CompositionLocal

/**
 * Exposes LocalInspectionMode through a static method, so Java code can read it with a plain call.
 */
object J0_2 {
    @JvmStatic fun a(): CompositionLocal<Boolean> = LocalInspectionMode
}
