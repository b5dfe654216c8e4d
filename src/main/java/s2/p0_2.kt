// Stands for androidx.compose.ui.layout.Placeable: a_2 = its PlacementScope (real = the library's scope).
package s2

import androidx.compose.ui.layout.Placeable

/**
 * Serves only to enclose a_2; its private constructor blocks instances.
 */
class p0_2 private constructor() {
    class a_2 internal constructor(val real: Placeable.PlacementScope)
}
