/*
 * Builds and refreshes the Compose modifier node that draws an image request, bridging the
 * modifier's constructor values into a ContentPainterNode and the ImagePainter it owns. create
 * runs once when the modifier is first attached: it builds the painter from the loader, request
 * and equality delegate, sets its callbacks and scaling options, then hands it to a new node. When
 * a new element that is not equal to the previous one replaces it, Compose calls update on the
 * existing node instead. update pushes the same values into the node's painter and fields, then
 * invalidates semantics, measurement and drawing only as far as the changes require. equals and
 * hashCode cover every constructor property, so any difference among them makes Compose call
 * update.
 */
package app.coil.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePreviewHandler
import coil3.compose.ConstraintsSizeResolver
import app.image.compose.ImagePainter
import coil3.compose.AsyncImagePainter

internal class ContentPainterElement(
    private val request: ImageRequest,
    private val imageLoader: ImageLoader,
    private val modelEqualityDelegate: AsyncImageModelEqualityDelegate,
    private val transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    private val onState: ((AsyncImagePainter.State) -> Unit)?,
    private val filterQuality: FilterQuality,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val clipToBounds: Boolean,
    private val previewHandler: AsyncImagePreviewHandler?,
    private val contentDescription: String?,
) : ModifierNodeElement<ContentPainterNode>() {

    override fun create(): ContentPainterNode {
        val params = ImagePainter.Params(
            imageLoader = imageLoader,
            request = request,
            modelEqualityDelegate = modelEqualityDelegate,
        )
        // The painter's properties are assigned before updateParams(params), in the same order
        // update uses.
        val imagePainter = ImagePainter(params).apply {
            this.transform = this@ContentPainterElement.transform
            this.onState = this@ContentPainterElement.onState
            this.contentScale = this@ContentPainterElement.contentScale
            this.filterQuality = this@ContentPainterElement.filterQuality
            this.previewHandler = this@ContentPainterElement.previewHandler
            updateParams(params)
        }
        // target is the request's sizeResolver only when it is a ConstraintsSizeResolver; any
        // other resolver leaves it null.
        return ContentPainterNode(
            painter = imagePainter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            clipToBounds = clipToBounds,
            contentDescription = contentDescription,
            target = request.sizeResolver as? ConstraintsSizeResolver
        )
    }

    override fun update(node: ContentPainterNode) {
        // Both values are read before the painter and node are changed, so they can be compared
        // with the new ones afterwards.
        val oldPainterSize = node.painter.intrinsicSize
        val oldTarget = node.target

        val params = ImagePainter.Params(
            imageLoader = imageLoader,
            request = request,
            modelEqualityDelegate = modelEqualityDelegate,
        )
        node.painter.apply {
            this.transform = this@ContentPainterElement.transform
            this.onState = this@ContentPainterElement.onState
            this.contentScale = this@ContentPainterElement.contentScale
            this.filterQuality = this@ContentPainterElement.filterQuality
            this.previewHandler = this@ContentPainterElement.previewHandler
            updateParams(params)
        }

        // For example, an intrinsic size of 100x100 before updateParams and 200x50 after sets
        // sizeChanged to true.
        val sizeChanged = oldPainterSize != node.painter.intrinsicSize
        node.alignment = alignment
        node.target = request.sizeResolver as? ConstraintsSizeResolver
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        node.clipToBounds = clipToBounds
        // Semantics are invalidated only when the description text actually differs.
        if (node.contentDescription != contentDescription) {
            node.contentDescription = contentDescription
            node.invalidateSemantics()
        }

        // Remeasure only when the painter's intrinsic size or the size target changed; drawing is
        // always invalidated because alpha, colorFilter, alignment or the painter state may
        // differ.
        if (sizeChanged || oldTarget != node.target) {
            node.invalidateMeasurement()
        }
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false

        if (request != other.request) return false
        if (imageLoader != other.imageLoader) return false
        if (modelEqualityDelegate != other.modelEqualityDelegate) return false
        if (transform != other.transform) return false
        if (onState != other.onState) return false
        if (filterQuality != other.filterQuality) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // compareTo is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // matches Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (clipToBounds != other.clipToBounds) return false
        if (previewHandler != other.previewHandler) return false
        if (contentDescription != other.contentDescription) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, with a multiplier of 31; the
     * nullable ones hash to 0 when null.
     */
    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + imageLoader.hashCode()
        result = 31 * result + modelEqualityDelegate.hashCode()
        result = 31 * result + transform.hashCode()
        result = 31 * result + onState.hashCode()
        result = 31 * result + filterQuality.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + colorFilter.hashCode()
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + previewHandler.hashCode()
        result = 31 * result + contentDescription.hashCode()
        return result
    }

    /**
     * Lists every property, in constructor order, for debugging output.
     */
    override fun toString() =
        "ContentPainterElement(request=$request, imageLoader=$imageLoader, " +
                "modelEqualityDelegate=$modelEqualityDelegate, transform=$transform, onState=$onState, " +
                "filterQuality=$filterQuality, alignment=$alignment, " +
                "contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter, " +
                "clipToBounds=$clipToBounds, previewHandler=$previewHandler, " +
                "contentDescription=$contentDescription)"
}
