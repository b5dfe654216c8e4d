// Stands for androidx.compose.ui.graphics.painter.Painter under its other minified name (a Painter drawing the real one): A = $stable.
package f2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Wraps a Painter, keeping the alpha and colour filter it is given and handing them to the wrapped
 * painter when it draws.
 */
class d_2 private constructor(val real: Painter) : Painter() {
    private var alpha = DefaultAlpha
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size get() = real.intrinsicSize

    /**
     * Returning true tells Compose that this painter applies the alpha itself.
     */
    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }

    /**
     * Draws the wrapped painter at this scope's size with the stored alpha and filter.
     */
    override fun DrawScope.onDraw() = with(real) { draw(size, alpha, colorFilter) }

    /**
     * Two wrappers of the same painter compare equal.
     */
    override fun equals(other: Any?): Boolean = other is d_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        @JvmField val A = 0

        // A null painter gives null, and a painter that is already a d_2 is returned as is, so it
        // is never wrapped twice.
        @JvmStatic fun of(painter: Painter?): d_2? = painter?.let { it as? d_2 ?: d_2(it) }
    }
}
