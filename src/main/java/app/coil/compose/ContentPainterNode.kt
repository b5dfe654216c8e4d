/*
 * Gives a Compose modifier node that shows a Painter its layout, drawing and semantics. At
 * measure, the node tells any size resolver the constraints, then raises the minimum size to the
 * painter's size scaled by contentScale. At draw, the painter is scaled the same way, aligned,
 * optionally clipped, and drawn under the node's content. ContentPainterNode ties an
 * ImagePainter's load to the node's attachment, while SubcomposeContentPainterNode only draws the
 * painter it is handed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coil.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import app.image.compose.ImagePainter
import coil3.compose.ConstraintsSizeResolver
import kotlin.math.roundToInt

/** Sizes, draws and describes a painter: the common part of the two content nodes. */
internal abstract class PainterContentNode(
    var alignment: Alignment,
    var contentScale: ContentScale,
    var alpha: Float,
    var colorFilter: ColorFilter?,
    var clipToBounds: Boolean,
    var contentDescription: String?,
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode, SemanticsModifierNode {
    abstract val painter: Painter

    /** The request's constraints size resolver, told the constraints at each measure. */
    protected open val sizeTarget: ConstraintsSizeResolver? get() = null

    /**
     * With false, updating the node's fields does not redraw or remeasure it by itself; whoever
     * sets them must ask for that.
     */
    override val shouldAutoInvalidate: Boolean get() = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The resolver hears the constraints before the child is measured, so the request can size
        // itself from this very pass.
        sizeTarget?.setConstraints(constraints)
        val placeable = measurable.measure(modifyConstraints(constraints))
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    // The painter's size, kept within the constraints and scaled as the content scale says, is the minimum size.
    private fun modifyConstraints(constraints: Constraints): Constraints {
        // With both dimensions fixed there is no minimum left to raise.
        if (constraints.hasFixedWidth && constraints.hasFixedHeight) return constraints
        val intrinsic = painter.intrinsicSize
        // An unspecified intrinsic size gives nothing to scale, so the constraints stay as they
        // are.
        if (!intrinsic.isSpecified) return constraints
        val src = Size(
            ComposeUtilsKt.clampToWidth(constraints.value, intrinsic.width),
            ComposeUtilsKt.clampToHeight(constraints.value, intrinsic.height),
        )
        val scaled = scaledSize(src, Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat()))
        // Only the minimums rise, kept within the constraints; the maximums stay. Example: a
        // 100×50 src with Fit into a 300×300 max scales by 3 to 300×150, giving minWidth 300 and
        // minHeight 150.
        return constraints.copy(
            minWidth = constraints.constrainWidth(scaled.width.roundToInt()),
            minHeight = constraints.constrainHeight(scaled.height.roundToInt()),
        )
    }

    private fun scaledSize(src: Size, dst: Size): Size {
        // A src with a zero, negative or infinite side cannot be scaled, so the whole destination
        // is used instead.
        if (src.width <= 0f || src.height <= 0f || !src.width.isFinite() || !src.height.isFinite()) return dst
        // A usable src into a destination with an infinite side keeps src's own size, with no
        // scale factor computed.
        if (!dst.width.isFinite() || !dst.height.isFinite()) return src
        // Example: a 100×50 src into a 200×200 destination with Crop takes the larger factor, 4,
        // and gives 400×200.
        return src * contentScale.computeScaleFactor(src, dst)
    }

    override fun ContentDrawScope.draw() {
        val intrinsic = painter.intrinsicSize
        // An infinite intrinsic side takes the node's size on that side; an unspecified intrinsic
        // size uses the node's size whole.
        val src = if (intrinsic.isSpecified) Size(
            if (intrinsic.width.isFinite()) intrinsic.width else size.width,
            if (intrinsic.height.isFinite()) intrinsic.height else size.height,
        ) else size
        val dst = scaledSize(src, size)
        // Example: Center with dst 400×200 in a 200×200 node gives offset (-100, 0), so the
        // overflow is split evenly on both sides.
        val offset = alignment.align(
            IntSize(dst.width.roundToInt(), dst.height.roundToInt()),
            IntSize(size.width.roundToInt(), size.height.roundToInt()),
            layoutDirection,
        )
        val paint = {
            translate(offset.x.toFloat(), offset.y.toFloat()) { with(painter) { draw(dst, alpha, colorFilter) } }
        }
        // Clipping keeps an image larger than the node, as in the Crop case, from painting outside
        // the node's bounds.
        if (clipToBounds) clipRect { paint() } else paint()
        drawContent()
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // Without a description, the node sets neither a content description nor the Image role.
        val description = this@PainterContentNode.contentDescription ?: return
        contentDescription = description
        role = Role.Image
    }
}

/** The content node of AsyncImage: it owns the image painter and starts and stops its load. */
internal class ContentPainterNode(
    override val painter: ImagePainter,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
    contentDescription: String?,
    var target: ConstraintsSizeResolver?,
) : PainterContentNode(alignment, contentScale, alpha, colorFilter, clipToBounds, contentDescription) {
    override val sizeTarget: ConstraintsSizeResolver? get() = target

    override fun onAttach() {
        // The painter's scope is set before onRemembered, so the work it launches runs in the
        // node's scope and is cancelled when the node is detached.
        painter.scope = coroutineScope
        painter.onRemembered()
    }

    override fun onDetach() = painter.onForgotten()
}

/** The content node of SubcomposeAsyncImage: it draws whatever painter its element hands it. */
internal class SubcomposeContentPainterNode(
    override var painter: Painter,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clipToBounds: Boolean,
    contentDescription: String?,
) : PainterContentNode(alignment, contentScale, alpha, colorFilter, clipToBounds, contentDescription)
