// Stands for androidx.compose.material.icons.Icons: standard = Icons.Default.
package iconsets

import androidx.compose.material.icons.Icons

object IconSets {
    /**
     * Icons.Default is Icons.Filled, so this is the filled set.
     */
    @JvmField val standard: Icons.Filled = Icons.Default
}
