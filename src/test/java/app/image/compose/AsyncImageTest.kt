package app.image.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.imageDecoderEnabled
import org.junit.After
import org.junit.Before
import f2.d_2
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TestTimeSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import z1.r_2

@RunWith(RobolectricTestRunner::class)
class AsyncImageTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    // Robolectric's default graphics have no ImageDecoder; the test loader decodes with BitmapFactory.
    @Before fun loader() = SingletonImageLoader.setUnsafe { ImageLoader.Builder(it).imageDecoderEnabled(false).build() }

    @After fun reset() = SingletonImageLoader.reset()

    private class Marker(val drawn: MutableList<Float> = mutableListOf()) : Painter() {
        override val intrinsicSize = Size(10f, 10f)
        private var a = 1f
        override fun applyAlpha(alpha: Float): Boolean { a = alpha; return true }
        override fun DrawScope.onDraw() { drawn += a }
    }

    private fun pngFile(): File = File.createTempFile("image", ".png").also {
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    private fun real(painter: Painter?) = (painter as? d_2)?.real ?: painter

    @Test
    fun asyncImageShowsFileAndResourceWithPlaceholderErrorAndFallback() {
        val placeholder = Marker(); val error = Marker(); val fallback = Marker()
        val states = mutableMapOf<Any?, AsyncImagePainter.State>()
        val models = listOf<Any?>(pngFile(), app.R.drawable.ic_logo, File("/no/such/file.png"), null)
        rule.setContent {
            for (model in models) {
                AsyncImage(
                    model, null, Modifier.size(20.dp), placeholder, error, fallback,
                    onLoading = { states[model] = it }, onSuccess = { states[model] = it }, onError = { states[model] = it },
                )
            }
        }
        rule.waitUntil(10_000) { models.all { states[it] is AsyncImagePainter.State.Success || states[it] is AsyncImagePainter.State.Error } }
        assertTrue(states[models[0]] is AsyncImagePainter.State.Success)
        assertTrue(states[models[1]] is AsyncImagePainter.State.Success)
        assertSame(error, real(states[models[2]]!!.painter))
        assertSame(fallback, real(states[null]!!.painter))
    }

    @Test
    fun subcomposeAsyncImageReachesSuccessForFileAndResource() {
        val models = listOf<Any?>(pngFile(), app.R.drawable.ic_logo)
        val succeeded = mutableSetOf<Any?>()
        var slotState: Any? = null
        rule.setContent {
            for (model in models) {
                SubcomposeAsyncImageKt.subcomposeAsyncImage(
                    model, null, T1.m_2.of(Modifier.size(20.dp)), null, null,
                    { _: Any?, state: Any?, _: Any?, _: Any? -> slotState = state }, null,
                    null, { _: Any? -> succeeded += model }, null, null, null, 1f, null, 0, true,
                    r_2.of(currentComposer), 0, 0, 8 or 16 or 64 or 128 or 512 or 1024 or 2048 or 8192 or 16384 or 32768,
                )
            }
        }
        rule.waitUntil(10_000) { succeeded.size == 2 }
        rule.waitForIdle()
        assertTrue(slotState is AsyncImagePainter.State.Success)
    }

    @Test
    fun crossfadeDrawsBothPaintersAcrossItsDuration() {
        val from = Marker(); val to = Marker()
        val clock = TestTimeSource()
        val crossfade = CrossfadePainter(from, to, duration = 100.milliseconds, clock = clock)
        val canvas = Canvas(android.graphics.Canvas())
        fun frame() = CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(10f, 10f)) {
            with(crossfade) { draw(size) }
        }
        frame(); clock += 50.milliseconds; frame(); clock += 50.milliseconds; frame(); frame()
        assertEquals(listOf(1f, 0.5f), from.drawn)
        assertEquals(listOf(0.5f, 1f, 1f), to.drawn)
        assertEquals(Size.Unspecified, CrossfadePainter(null, to).intrinsicSize)
    }
}
