/*
 * Checks the app's image pipeline under Robolectric at xhdpi. The fetchers turn each supported
 * kind of data into a URI. The keyers derive cache keys from that URI and the request options, and
 * the full loader comes from AppImageLoader.newImageLoader. map calls a fetcher directly and its
 * result feeds the keyers, while load enqueues a real request and runs it to the end. pngFile
 * writes an 8×6 PNG to a temporary file, so the loads decode real image bytes.
 */
package app.image

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.keys.DensityKeyer
import app.keys.ToStringKeyer
import app.keys.VersionedKeyer
import coil3.Extras
import coil3.ImageLoader
import coil3.imageDecoderEnabled
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.Options
import coil3.request.SuccessResult
import coil3.request.addLastModifiedToFileCacheKey
import fetch.FetchResult
import fetch.Fetcher
import fetch.FileFetcher
import fetch.PathFetcher
import fetch.ResourceIdFetcher
import fetch.StringFetcher
import fetch.UriFetcher
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import x5.n_2

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class AppImageLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val options = n_2(Options(context))
    /**
     * The logo's expected URI uses the android.resource scheme, the package name as authority and
     * the resource id as path.
     */
    private val logo = "android.resource://${context.packageName}/${app.R.drawable.ic_logo}"

    /**
     * Returns null when the fetcher rejects the data, as ResourceIdFetcher does for id 0.
     */
    private fun map(fetcher: Fetcher, data: Any) = fetcher.fetch(data, options) as FetchResult?

    private fun pngFile(): File = File.createTempFile("image", ".png").also {
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    @Test
    fun eachKindOfDataMapsToItsUri() {
        for (uri in listOf(map(FileFetcher(), File("/tmp/a.png")), map(PathFetcher(), "/tmp/a.png".toPath()))) {
            // Both a File and an okio Path map to a file URI with the same path.
            assertEquals(listOf("file", "/tmp/a.png"), listOf(uri!!.scheme(), uri.real.path))
        }
        assertEquals(logo, map(ResourceIdFetcher(), app.R.drawable.ic_logo).toString())
        assertNull(map(ResourceIdFetcher(), 0))
        // A string URL keeps its scheme, host, path and query.
        val url = map(StringFetcher(), "https://example.com/a.png?w=1")!!.real
        assertEquals(listOf("https", "example.com", "/a.png", "w=1"), listOf(url.scheme, url.authority, url.path, url.query))
        assertEquals("content://media/images/7", map(UriFetcher(), android.net.Uri.parse("content://media/images/7")).toString())
    }

    @Test
    fun keysVersionFilesAndGiveResourcesTheirDensity() {
        val file = pngFile().apply { setLastModified(1_000_000L) }
        val fileUri = map(FileFetcher(), file)!!
        // Coil 3 leaves a file's modification time out of its key unless asked.
        assertNull(VersionedKeyer().key(fileUri, options))
        val versioned = n_2(Options(context, extras = Extras.Builder().set(Extras.Key.addLastModifiedToFileCacheKey, true).build()))
        // With the flag on, the key is the URI, a hyphen and the file's last-modified millis.
        // Moving that time from 1000000 to 2000000 therefore gives a new key.
        val first = VersionedKeyer().key(fileUri, versioned)
        file.setLastModified(2_000_000L)
        assertEquals(listOf("$fileUri-1000000", "$fileUri-2000000"), listOf(first, VersionedKeyer().key(fileUri, versioned)))
        val resource = map(ResourceIdFetcher(), app.R.drawable.ic_logo)!!
        // DensityKeyer appends a colon and the density dpi, 320 at xhdpi, for a resource, and
        // returns null for a file URI.
        assertEquals(listOf("$logo:320", null), listOf(DensityKeyer().key(resource, options), DensityKeyer().key(fileUri, options)))
        assertNull(VersionedKeyer().key(resource, options))
        // ToStringKeyer keys a resource by its URI text alone.
        assertEquals(logo, ToStringKeyer().key(resource, options))
    }

    @Test
    fun appLoaderLoadsEachKindOfDataWithItsKeys() {
        // Robolectric's default graphics have no ImageDecoder: the test decodes with BitmapFactory.
        val loader = AppImageLoader.newImageLoader(context).newBuilder().imageDecoderEnabled(false).build()
        val file = pngFile()
        // Loads the same PNG as a File, a Path, a String path and a Uri, plus the logo resource
        // id, so every fetcher is reached through the loader.
        val results = listOf(file, file.path.toPath(), file.path, android.net.Uri.fromFile(file), app.R.drawable.ic_logo).map { load(loader, it) }
        assertTrue(results.toString(), results.all { it is SuccessResult })
        // The resource load's memory cache key carries the density suffix, which the loader's
        // keyers must produce.
        assertEquals("$logo:320", (results.last() as SuccessResult).memoryCacheKey?.key)
    }

    private fun load(loader: ImageLoader, data: Any): ImageResult {
        val job = loader.enqueue(ImageRequest.Builder(context).data(data).build()).job
        // Idles the main looper every 5 ms, because work the request queues on it runs under
        // Robolectric only when the looper is idled. The loop gives up after 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the job is still running after the deadline, await blocks until it ends.
        return runBlocking { job.await() }
    }
}
