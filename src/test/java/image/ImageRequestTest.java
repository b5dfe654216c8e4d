/*
 * Checks reference ownership in ImageRequest. The built request keeps the source and cache key it
 * was given. Its release frees the pooled buffer and then the frame, and only once, so a second
 * release adds nothing.
 */
package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestTest {
    @Test
    public void builtRequestHoldsItsOwnReferencesUntilReleased() {
        // The source is a dynamic proxy whose methods all return null. The test only compares it
        // by identity.
        BitmapSource source = (BitmapSource) Proxy.newProxyInstance(BitmapSource.class.getClassLoader(),
                new Class<?>[] {BitmapSource.class}, (proxy, method, args) -> null);
        List<Bitmap> released = new ArrayList<>();
        Bitmap preview = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Bitmap frame = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        F8.a_2<Bitmap> previewRef = new F8.a_2<>(preview, released::add);
        F8.a_2<Bitmap> frameRef = new F8.a_2<>(frame, released::add);

        ImageRequest request = ImageRequest.builder(source)
                .withPooledBuffer(previewRef)
                .withFrames(Arrays.asList(frameRef))
                .withCacheKey("anim.webp")
                .build();
        // The caller still owns its references; closing them frees nothing while the request holds clones.
        previewRef.close();
        frameRef.close();
        assertTrue(released.isEmpty());
        assertEquals("anim.webp", request.getCacheKey());
        assertSame(source, request.getSource());

        request.release();
        // The release order follows the builder calls: pooled buffer first, then the frames.
        assertEquals(Arrays.asList(preview, frame), released);
        request.release();
        assertEquals(2, released.size());
    }
}
