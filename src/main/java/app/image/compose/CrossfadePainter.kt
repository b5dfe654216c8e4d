/*
 * Draws a timed crossfade from one painter to another, each scaled by contentScale and centered in
 * the draw area. The clock starts on the first draw. Each later draw derives the fade fraction
 * from elapsed time, draws fromPainter and then toPainter with alphas taken from that fraction,
 * and bumps a state counter to get another frame until the duration has passed. After that only
 * toPainter is drawn and fromPainter is released. The alpha and color filter passed in through
 * applyAlpha and applyColorFilter apply to both painters.
 */
package app.image.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class CrossfadePainter(
    private var fromPainter: Painter?,
    private val toPainter: Painter?,
    private val contentScale: ContentScale = ContentScale.Fit,
    private val duration: Duration = 200.milliseconds,
    private val clock: TimeSource = TimeSource.Monotonic,
    private val invertFade: Boolean = true,
    private val preferFrom: Boolean = false,
    private val preferTo: Boolean = false,
) : Painter() {

    /**
     * Set on the first onDraw, so the fade is timed from the first frame drawn rather than from
     * construction.
     */
    private var startMark: TimeMark? = null

    private var finished = false

    private var alpha = 1.0f

    private var colorFilter: ColorFilter? = null

    /**
     * Written during drawing. Because onDraw also reads it, each write invalidates the draw and
     * schedules another frame.
     */
    private var frameCounter by mutableIntStateOf(0)

    /**
     * Computed once from the constructor's painters, so later changes to their sizes are not
     * picked up.
     */
    override val intrinsicSize: Size = computeIntrinsicSize(fromPainter, toPainter)

    /**
     * The caller's alpha is not applied separately but folded into both painters' alphas in
     * onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Gives the size a painter is drawn at. For example, a 100x50 source in a 200x200 area with
     * ContentScale.Fit is scaled by 2 to 200x100. Unspecified or empty sizes fall back to the
     * destination size.
     */
    private fun scaleToFit(srcSize: Size, dstSize: Size): Size {
        if (srcSize.isUnspecified) return dstSize
        if (srcSize.isEmpty()) return dstSize
        if (dstSize.isUnspecified) return dstSize
        if (dstSize.isEmpty()) return dstSize

        val scale = contentScale.computeScaleFactor(srcSize, dstSize)
        return srcSize * scale
    }

    private fun computeIntrinsicSize(from: Painter?, to: Painter?): Size {
        val fromSize = from?.intrinsicSize ?: Size.Unspecified
        val toSize = to?.intrinsicSize ?: Size.Unspecified
        val fromSpecified = fromSize.isSpecified
        val toSpecified = toSize.isSpecified

        // preferTo takes priority over combining both sizes, while preferFrom is only checked
        // after the combining step.
        if (preferTo) {
            if (toSpecified) return toSize
            if (fromSpecified) return fromSize
        }

        // Without preferTo, 100x50 and 80x60 give 100x60. With only one size specified and no
        // preference flag, the result is Size.Unspecified.
        if (fromSpecified && toSpecified) {
            // Use the larger of both sizes in each dimension.
            val width = maxOf(fromSize.width, toSize.width)
            val height = maxOf(fromSize.height, toSize.height)
            return Size(width, height)
        }

        if (preferFrom) {
            if (fromSpecified) return fromSize
            if (toSpecified) return toSize
        }

        return Size.Unspecified
    }

    override fun DrawScope.onDraw() {
        if (finished) {
            // After the fade is complete, we no longer care about recalculating the alpha
            // So just draw toPainter directly
            drawPainterWithAlpha(toPainter, alpha)
        } else {
            val mark = startMark ?: clock.markNow()
                .also { startMark = it }

            // For example, 50 ms into a 200 ms fade gives 0.25. With alpha 1, toPainter draws at
            // 0.25 and fromPainter at 0.75, or at 1 when invertFade is false. Past the duration
            // the fraction exceeds 1 and is clamped.
            val rawFraction = mark.elapsedNow().inWholeMilliseconds.toFloat() / duration.inWholeMilliseconds

            val alphaFraction = rawFraction.coerceIn(0f, 1f)

            val toPainterAlphaValue = alphaFraction * alpha
            val fromPainterAlphaValue = (
                if (invertFade) {
                    alpha - toPainterAlphaValue
                } else {
                    alpha
                }
                )

            // Set before drawing, so the frame at or past the duration is drawn at full toPainter
            // alpha and is the last animated frame.
            finished = rawFraction >= 1.0f

            drawPainterWithAlpha(fromPainter, fromPainterAlphaValue)
            drawPainterWithAlpha(toPainter, toPainterAlphaValue)

            if (finished) {
                // We only need fromPainter to draw the intermediary frames - once the fade is complete,
                // it's safe to release the reference so that the GC may reclaim it.
                fromPainter = null
            } else {
                ++frameCounter // Continue requesting future frames until the animation is complete
            }
        }
    }

    /**
     * Painters that are null or fully transparent are skipped.
     */
    private fun DrawScope.drawPainterWithAlpha(painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0f) return

        val containerSize = size
        val scaledDstSize = scaleToFit(painter.intrinsicSize, containerSize)

        // Without a usable container size there is nothing to center in, so the painter draws at
        // the size scaleToFit returned, with no offset.
        if (containerSize.isUnspecified || containerSize.isEmpty()) {
            with(painter) { draw(scaledDstSize, alpha, colorFilter) }
            return
        }

        // Continuing the 200x100 example in a 200x200 area, dx is 0 and dy is 50.
        val dx = (containerSize.width - scaledDstSize.width) / 2f
        val dy = (containerSize.height - scaledDstSize.height) / 2f

        // Center the painter inside the container
        drawContext.transform.inset(dx, dy, dx, dy)
        try {
            with(painter) { draw(scaledDstSize, alpha, colorFilter) }
        } finally {
            // Undoing the inset in finally restores the transform even when the painter's draw
            // throws, so later drawing in this scope is not offset.
            drawContext.transform.inset(-dx, -dy, -dx, -dy)
        }
    }
}
