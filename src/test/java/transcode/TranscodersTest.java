/*
 * Runs Glide resources through the app's transcoders and TranscoderRegistry under Robolectric.
 * Bitmaps and drawables are encoded to PNG bytes and decoded again to check that their sizes
 * survive. The registry is then probed for lookup by assignable class, first-registration
 * precedence, identity transcoding and unknown pairs.
 */
package transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranscodersTest {
    private final BitmapPoolAdapter pool = new BitmapPoolAdapter();
    private final Options options = new Options();

    /**
     * Decodes the byte[] a transcoder produced, so the tests check dimensions instead of comparing
     * encoded bytes.
     */
    private static Bitmap decode(Resource bytes) {
        byte[] data = (byte[]) bytes.get();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    @Test
    public void bitmapAndDrawableGoToBytesAndBack() {
        Bitmap bitmap = Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888);
        Resource bytes = new BitmapEncoder(Bitmap.CompressFormat.PNG, 100).transcode(BitmapResource.obtain(bitmap, pool), options);
        Bitmap back = decode(bytes);
        assertEquals(5, back.getWidth());
        assertEquals(4, back.getHeight());
        // The compressed input goes back to the pool, which here recycles it.
        assertTrue(bitmap.isRecycled());
        // Wrapping a bitmap as a drawable reuses the same Bitmap object rather than a copy.
        Resource drawableBack = new ResourceTranscoder(RuntimeEnvironment.getApplication().getResources())
                .transcode(BitmapResource.obtain(back, pool), options);
        assertSame(back, ((BitmapDrawable) drawableBack.get()).getBitmap());

        Drawable drawable = new BitmapDrawable(null, Bitmap.createBitmap(3, 7, Bitmap.Config.ARGB_8888));
        // This uses the no-argument BitmapEncoder. A BitmapDrawable yields PNG bytes of its
        // bitmap's size, while a ColorDrawable yields null rather than bytes.
        DrawableTranscoder drawables = new DrawableTranscoder(pool, new BitmapEncoder(), new GifDrawableTranscoder());
        Bitmap fromDrawable = decode(drawables.transcode(new SimpleResource<>(drawable), options));
        assertEquals(3, fromDrawable.getWidth());
        assertEquals(7, fromDrawable.getHeight());
        assertNull(drawables.transcode(new SimpleResource<Drawable>(new ColorDrawable()), options));
    }

    @Test
    public void registryLooksUpByAssignabilityAndFirstRegistration() {
        TranscoderRegistry registry = new TranscoderRegistry();
        Transcoder first = new BitmapEncoder();
        registry.register(Drawable.class, byte[].class, first);
        // A second registration for the same source and target pair does not replace the first.
        registry.register(Drawable.class, byte[].class, new BitmapEncoder());
        assertSame(first, registry.getTranscoder(BitmapDrawable.class, byte[].class));
        // Asking for a type the source already is returns the shared UnitTranscoder, with no
        // registration for that pair.
        assertSame(UnitTranscoder.get(), registry.getTranscoder(BitmapDrawable.class, Drawable.class));
        assertEquals(Arrays.asList(byte[].class), registry.getTranscodeClasses(BitmapDrawable.class, byte[].class));
        // Bitmap is not assignable to Drawable, so no entry matches: getTranscoder throws
        // IllegalArgumentException, while getTranscodeClasses returns an empty list.
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(Bitmap.class, byte[].class));
        assertTrue(registry.getTranscodeClasses(Bitmap.class, byte[].class).isEmpty());
    }
}
