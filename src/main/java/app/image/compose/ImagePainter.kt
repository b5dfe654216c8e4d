/*
 * Wraps Coil's AsyncImagePainter so a content node can own it. The settings are properties
 * forwarded to real, and params replace real's input when the element changes. ContentPainterNode
 * calls the remember callbacks on attach and detach. Alpha and color filter are not forwarded;
 * they are kept here and passed to real at each draw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image.compose

import androidx.compose.runtime.RememberObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePainter
import coil3.compose.AsyncImagePreviewHandler
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * The painter a content node draws: Coil's AsyncImagePainter, driven by params (loader, request,
 * model equality) that the node's element hands in and by the element's settings.
 */
class ImagePainter(params: Params) : Painter(), RememberObserver {
    class Params(
        val imageLoader: ImageLoader,
        val request: ImageRequest,
        val modelEqualityDelegate: AsyncImageModelEqualityDelegate,
    ) {
        internal fun input() = AsyncImagePainter.Input(imageLoader, request, modelEqualityDelegate)
    }

    /**
     * Created once with the first params; later params reach it only through updateParams.
     */
    val real = AsyncImagePainter(params.input())

    private var alpha = DefaultAlpha
    private var colorFilter: ColorFilter? = null

    var transform: (AsyncImagePainter.State) -> AsyncImagePainter.State
        get() = real.transform
        set(value) { real.transform = value }

    var onState: ((AsyncImagePainter.State) -> Unit)?
        get() = real.onState
        set(value) { real.onState = value }

    var contentScale: ContentScale
        get() = real.contentScale
        set(value) { real.contentScale = value }

    var filterQuality: FilterQuality
        get() = real.filterQuality
        set(value) { real.filterQuality = value }

    var previewHandler: AsyncImagePreviewHandler?
        get() = real.previewHandler
        set(value) { real.previewHandler = value }

    /**
     * ContentPainterNode.onAttach sets this before calling onRemembered.
     */
    var scope: CoroutineScope
        get() = real.scope
        set(value) { real.scope = value }

    fun updateParams(params: Params) {
        // Setting real's _input directly replaces the loader, request and equality delegate that
        // real works from.
        real._input = params.input()
    }

    override val intrinsicSize: Size get() = real.intrinsicSize

    /**
     * Returning true tells Painter that this class applies the value itself, so Painter adds no
     * layer of its own; onDraw passes the value on to real.
     */
    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }

    /**
     * Draws real at this scope's size with the alpha and filter stored from Painter's apply calls.
     */
    override fun DrawScope.onDraw() = with(real) { draw(size, alpha, colorFilter) }

    override fun onRemembered() = real.onRemembered()

    override fun onForgotten() = real.onForgotten()

    override fun onAbandoned() = real.onAbandoned()
}
