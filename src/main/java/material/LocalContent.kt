// Stands for androidx.compose.material3.ContentColorKt: color = LocalContentColor, read as a ColorValue.
package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import graphics.ColorValue

object LocalContent {
    /**
     * The default is recomputed from LocalContentColor at each read, so the local follows the
     * current content colour unless provided; toLong keeps the packed colour bits.
     */
    private val local = compositionLocalWithComputedDefaultOf { ColorValue(LocalContentColor.currentValue.value.toLong()) }

    @JvmStatic fun color(): CompositionLocal<ColorValue> = local
}
