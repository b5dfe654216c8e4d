// Stands for Fresco's BitmapFrameCache: e = contains, b = getCachedFrame, c = getBitmapToReuseForFrame, f = getFallbackFrame, a = onFrameRendered, d = onFramePrepared.
package e9;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;

import java.util.Map;

/**
 * Lets an implementation supply BitmapFrameCache through six short-named methods. Each
 * BitmapFrameCache method is a default that forwards to one of them, passing on the frame number
 * and size arguments unchanged.
 */
public interface b_2 extends BitmapFrameCache {
    boolean e(int frameNumber);

    F8.a_2 b(int frameNumber);

    F8.a_2 c(int frameNumber, int width, int height);

    F8.a_2 f(int frameNumber);

    void a(int frameNumber, F8.a_2 bitmapReference, int frameType);

    void d(int frameNumber, F8.a_2 bitmapReference, int frameType);

    @Override
    default boolean contains(int frameNumber) {
        return e(frameNumber);
    }

    @Override
    default CloseableReference<Bitmap> getCachedFrame(int frameNumber) {
        return b(frameNumber);
    }

    @Override
    default CloseableReference<Bitmap> getBitmapToReuseForFrame(int frameNumber, int width, int height) {
        return c(frameNumber, width, height);
    }

    @Override
    default CloseableReference<Bitmap> getFallbackFrame(int frameNumber) {
        return f(frameNumber);
    }

    @Override
    default void onFrameRendered(int frameNumber, CloseableReference<Bitmap> bitmapReference, int frameType) {
        // The incoming reference is wrapped with F8.a_2.of, and the wrapper is closed when a
        // returns or throws, so a may use it only during the call.
        try (F8.a_2<Bitmap> reference = F8.a_2.of(bitmapReference)) {
            a(frameNumber, reference, frameType);
        }
    }

    @Override
    default void onFramePrepared(int frameNumber, CloseableReference<Bitmap> bitmapReference, int frameType) {
        // Same as onFrameRendered, but forwards to d.
        try (F8.a_2<Bitmap> reference = F8.a_2.of(bitmapReference)) {
            d(frameNumber, reference, frameType);
        }
    }

    @Override
    default int getSizeInBytes() {
        // Always reports zero bytes, whatever frames are held.
        return 0;
    }

    @Override
    default boolean onAnimationPrepared(Map<Integer, ? extends CloseableReference<Bitmap>> frameBitmaps) {
        // Keeps BitmapFrameCache's own default behaviour, which Java reaches through its
        // DefaultImpls class.
        return BitmapFrameCache.DefaultImpls.onAnimationPrepared(this, frameBitmaps);
    }

    @Override
    default boolean isAnimationReady() {
        return BitmapFrameCache.DefaultImpls.isAnimationReady(this);
    }

    /**
     * The listener is ignored.
     */
    @Override
    default void setFrameCacheListener(FrameCacheListener frameCacheListener) {
    }
}
