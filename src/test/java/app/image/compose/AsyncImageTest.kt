/*
 * Checks the app's AsyncImage, SubcomposeAsyncImage and CrossfadePainter in Compose under
 * Robolectric. A singleton Coil ImageLoader is installed before each test and reset after it, so
 * every composable loads through that loader. Marker is a painter that records the alpha it is
 * drawn with, which lets the tests see which painter was drawn and how faded it was. The models
 * include fresh PNG files, the logo resource, a path that does not exist and null, so that
 * success, error and fallback are all reached.
 */
package app.image.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.coil.compose.ComposeUtilsKt
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.imageDecoderEnabled
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.junit.After
import org.junit.Before
import f2.d_2
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.Executor
import javax.imageio.ImageIO
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TestTimeSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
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

    /**
     * Reset so the next test does not inherit this loader.
     */
    @After fun reset() = SingletonImageLoader.reset()

    /**
     * Keeps the last alpha given to applyAlpha and appends it on every draw. Returning true means
     * the painter handles alpha itself, so the drawn list shows the fade.
     */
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
        // Keyed by model, so the null model's state is stored under null. Each callback overwrites
        // the state before it, keeping only the latest.
        val states = mutableMapOf<Any?, AsyncImagePainter.State>()
        // A prebuilt ImageRequest can also be passed as the model, and a 300 ms crossfade must
        // still end in success.
        val request = ImageRequest.Builder(rule.activity).data(pngFile()).crossfade(300).build()
        val models = listOf<Any?>(pngFile(), app.R.drawable.ic_logo, File("/no/such/file.png"), null, request)
        rule.setContent {
            for (model in models) {
                AsyncImage(
                    model, null, Modifier.size(20.dp), placeholder, error, fallback,
                    onLoading = { states[model] = it }, onSuccess = { states[model] = it }, onError = { states[model] = it },
                )
            }
        }
        // Waits up to 10 seconds until every model has reached a final state, either success or
        // error.
        rule.waitUntil(10_000) { models.all { states[it] is AsyncImagePainter.State.Success || states[it] is AsyncImagePainter.State.Error } }
        assertTrue(states[models[0]] is AsyncImagePainter.State.Success)
        assertTrue(states[models[1]] is AsyncImagePainter.State.Success)
        // The missing file ends on the error painter, and the null model ends on the fallback
        // painter.
        assertSame(error, real(states[models[2]]!!.painter))
        assertSame(fallback, real(states[null]!!.painter))
        assertTrue(states[request] is AsyncImagePainter.State.Success)
        // validateRequest rejects a Painter as request data, with a message that names the type.
        val refused = assertThrows(IllegalArgumentException::class.java) { ComposeUtilsKt.validateRequest(ImageRequest.Builder(rule.activity).data(placeholder).build()) }
        assertTrue(refused.message!!.startsWith("Unsupported type: Painter."))
    }

    @Test
    fun subcomposeAsyncImageComposesTheSlotOfEachState() {
        // The last one's fetch is never run, so it stays loading.
        val loading = ImageRequest.Builder(rule.activity).data(pngFile()).fetcherCoroutineContext(Executor {}.asCoroutineDispatcher()).build()
        val models = listOf<Any?>(pngFile(), app.R.drawable.ic_logo, File("/no/such/file.png"), loading)
        val succeeded = mutableSetOf<Any?>()
        rule.setContent {
            // Composable slots arrive as the compiler's lambdas (ComposableLambdaImpl), not as plain functions.
            val slot: @Composable C_2.(AsyncImagePainter.State) -> Unit = { Text(it::class.simpleName!!) }
            for (model in models) {
                // Calls subcomposeAsyncImage with the same slot for the loading, success and error
                // states, so each state shows its class name as text. The success callback records
                // the model.
                SubcomposeAsyncImageKt.subcomposeAsyncImage(
                    model, null, T1.m_2.of(Modifier.size(20.dp)), null, asSlot(slot), asSlot(slot), asSlot(slot),
                    null, { _: Any? -> succeeded += model }, null, null, null, 1f, null, 0, true,
                    r_2.of(currentComposer), 0, 0, 8 or 128 or 512 or 1024 or 2048 or 8192 or 16384 or 32768,
                )
            }
        }
        // The file and the logo should succeed and the missing file should fail, while the
        // never-run request stays Loading.
        rule.waitUntil(10_000) { succeeded.size == 2 && rule.onAllNodesWithText("Error").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Success").assertCountEquals(2)
        rule.onNodeWithText("Loading").assertExists()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> asSlot(slot: Any): T = slot as T

    @Test
    fun crossfadeDrawsBothPaintersAcrossItsDuration() {
        val from = Marker(); val to = Marker()
        val clock = TestTimeSource()
        // TestTimeSource lets the test advance time by hand, so each frame's progress is exact.
        val crossfade = CrossfadePainter(from, to, duration = 100.milliseconds, clock = clock)
        val canvas = Canvas(android.graphics.Canvas())
        fun frame() = CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(10f, 10f)) {
            with(crossfade) { draw(size) }
        }
        // Four frames at 0, 50, 100 and 100 ms. At 0 only the start painter draws, at alpha 1. At
        // 50 both draw at 0.5. Once the duration is reached, only the end painter draws, at alpha
        // 1.
        frame(); clock += 50.milliseconds; frame(); clock += 50.milliseconds; frame(); frame()
        assertEquals(listOf(1f, 0.5f), from.drawn)
        assertEquals(listOf(0.5f, 1f, 1f), to.drawn)
        // With a null start painter the intrinsic size is unspecified, even though the end painter
        // is 10×10.
        assertEquals(Size.Unspecified, CrossfadePainter(null, to).intrinsicSize)
    }
}
