/*
 * Wraps a Painter that already exists, so the subcomposed image content can draw it through a
 * SubcomposeContentPainterNode. create copies the painter and the layout and drawing options into
 * a new node. When a new element that is not equal to the previous one replaces it, Compose calls
 * update, which moves every value onto the existing node. After that, update invalidates semantics
 * only when the description changed, measurement only when the painter's intrinsic size changed,
 * and drawing every time.
 */
package app.coil.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

internal class SubcomposeContentPainterElement(
    private val painter: Painter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val clipToBounds: Boolean,
    private val contentDescription: String?,
) : ModifierNodeElement<SubcomposeContentPainterNode>() {

    override fun create(): SubcomposeContentPainterNode {
        return SubcomposeContentPainterNode(
            painter = painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            clipToBounds = clipToBounds,
            contentDescription = contentDescription,
        )
    }

    override fun update(node: SubcomposeContentPainterNode) {
        val sizeChanged = node.painter.intrinsicSize != painter.intrinsicSize
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        node.clipToBounds = clipToBounds
        if (node.contentDescription != contentDescription) {
            node.contentDescription = contentDescription
            node.invalidateSemantics()
        }

        // Swapping one painter for another with the same intrinsic size, such as 48x48 for 48x48,
        // only redraws without remeasuring.
        if (sizeChanged) {
            node.invalidateMeasurement()
        }
        node.invalidateDraw()
    }

    /**
     * Any difference in painter, layout options, alpha or description makes Compose call update;
     * alpha uses compareTo, as in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposeContentPainterElement) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (clipToBounds != other.clipToBounds) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    /**
     * Combines the same properties as equals with a multiplier of 31; a null colorFilter or
     * contentDescription hashes to 0.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + colorFilter.hashCode()
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + contentDescription.hashCode()
        return result
    }

    override fun toString() =
        "SubcomposeContentPainterElement(painter=$painter, alignment=$alignment, " +
                "contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter, " +
                "clipToBounds=$clipToBounds, contentDescription=$contentDescription)"

}
