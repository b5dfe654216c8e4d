/*
 * Tests DrawableFactory with an in-memory two-frame animated image whose frames log rendering and
 * disposal into a shared events list. The factory is built from a backend provider, one
 * single-thread executor, the nanoTime clock, a plain bitmap factory and fixed suppliers. It turns
 * that image into an AnimatedDrawable2, and drawing renders and disposes each frame in turn, while
 * a static bitmap gets no drawable. The executor is shut down after each test so no scheduled work
 * outlives it.
 */
package imagedrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.animated.base.AnimatedImageFrame;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl;
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider;
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableFactoryTest {
    private static final int SIZE = 4;
    /**
     * Filled only by the fake image's callbacks, so its order is the order in which the drawable
     * touched the frames.
     */
    private final List<String> events = new ArrayList<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    @After
    public void stopExecutor() {
        executor.shutdownNow();
    }

    /** Two frames of 4x4; each records when it is rendered and disposed. */
    private AnimatedImage twoFrameImage() {
        return new AnimatedImage() {
            @Override public void dispose() { events.add("image disposed"); }
            @Override public int getWidth() { return SIZE; }
            @Override public int getHeight() { return SIZE; }
            @Override public int getFrameCount() { return 2; }
            // Matches the sum of the frame durations: 100 + 100 = 200 ms.
            @Override public int getDuration() { return 200; }
            @Override public int[] getFrameDurations() { return new int[]{100, 100}; }
            @Override public int getLoopCount() { return 0; }
            @Override public boolean doesRenderSupportScaling() { return true; }
            // 4 x 4 pixels x 4 bytes per ARGB_8888 pixel x 2 frames = 128 bytes.
            @Override public int getSizeInBytes() { return SIZE * SIZE * 4 * 2; }
            @Override public Bitmap.Config getAnimatedBitmapConfig() { return Bitmap.Config.ARGB_8888; }

            @Override
            public AnimatedDrawableFrameInfo getFrameInfo(int frameNumber) {
                // Every frame covers the full 4x4 area at offset 0,0 with no blending and no
                // disposal step.
                return new AnimatedDrawableFrameInfo(frameNumber, 0, 0, SIZE, SIZE,
                        AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND, AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_DO_NOT);
            }

            @Override
            public AnimatedImageFrame getFrame(int frameNumber) {
                // Each getFrame call returns a new frame object tagged with its number. The
                // expected events show that every fetched frame is disposed right after it is
                // rendered.
                return new AnimatedImageFrame() {
                    @Override public void dispose() { events.add("frame " + frameNumber + " disposed"); }
                    @Override public void renderFrame(int width, int height, Bitmap bitmap) { events.add("frame " + frameNumber + " rendered " + width + "x" + height); }
                    @Override public int getDurationMs() { return 100; }
                    @Override public int getWidth() { return SIZE; }
                    @Override public int getHeight() { return SIZE; }
                    @Override public int getXOffset() { return 0; }
                    @Override public int getYOffset() { return 0; }
                };
            }
        };
    }

    private DrawableFactory factory(int cachingMode) {
        PlatformBitmapFactory bitmaps = new PlatformBitmapFactory() {
            @Override
            public CloseableReference<Bitmap> createBitmapInternal(int width, int height, Bitmap.Config config) {
                // Real Robolectric bitmaps, recycled when their reference is closed.
                return CloseableReference.of(Bitmap.createBitmap(width, height, config), Bitmap::recycle);
            }
        };
        // Builds a fresh backend on each call from the image result and the drawable's bounds.
        AnimatedDrawableBackendProvider backends = (result, bounds) -> new AnimatedDrawableBackendImpl(new AnimatedDrawableUtil(), result, bounds, false);
        // The same executor fills both executor slots, and every supplier returns a constant, so
        // only cachingMode differs between the tests.
        return new DrawableFactory(backends, executor, executor, System::nanoTime, bitmaps, null,
                () -> cachingMode, () -> 0, () -> false, () -> false, () -> false, () -> 30, () -> 1000);
    }

    @Test
    public void animatedImageFramesAreRenderedByTheDrawableAndReleased() {
        CloseableAnimatedImage image = new CloseableAnimatedImage(AnimatedImageResult.forAnimatedImage(twoFrameImage()));
        DrawableFactory factory = factory(3);
        assertTrue(factory.supportsImageType(image));

        // supportsImageType accepted the image, so an animated drawable comes back, and its
        // intrinsic width is the image's 4 px.
        Drawable drawable = factory.createDrawable(image);
        assertTrue(drawable instanceof AnimatedDrawable2);
        assertEquals(SIZE, drawable.getIntrinsicWidth());
        drawable.setBounds(0, 0, SIZE, SIZE);
        Canvas canvas = new Canvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888));
        // draw renders frame 0, and drawFrame on the backend renders frame 1 directly. Each render
        // is followed by that frame's disposal, giving the four events in order.
        drawable.draw(canvas);
        ((AnimatedDrawable2) drawable).getAnimationBackend().drawFrame(drawable, canvas, 1);
        assertEquals(List.of("frame 0 rendered 4x4", "frame 0 disposed", "frame 1 rendered 4x4", "frame 1 disposed"), events);

        ((AnimatedDrawable2) drawable).dropCaches();
        image.close();
        assertTrue(image.isClosed());
    }

    @Test
    public void otherImagesGetNoDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // A static bitmap with a no-op releaser: the factory does not claim it and createDrawable
        // returns null.
        CloseableStaticBitmap still = CloseableStaticBitmap.of(bitmap, b -> { }, ImmutableQualityInfo.FULL_QUALITY, 0);
        DrawableFactory factory = factory(0);
        assertFalse(factory.supportsImageType(still));
        assertNull(factory.createDrawable(still));
    }
}
