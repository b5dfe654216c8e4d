// Stands for Fresco's FrameLoaderStrategy, which it hands on to.
package g9;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparer;
import com.facebook.fresco.animation.bitmap.preparation.FrameLoaderStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class f_2 implements a_2 {
    private final FrameLoaderStrategy strategy;

    public f_2(String source, j9.a_2 animationInformation, j9.b_2 bitmapFrameRenderer, i9.k_2 frameLoaderFactory, boolean downscaleFrameToDrawableDimensions) {
        this.strategy = new FrameLoaderStrategy(source, animationInformation, bitmapFrameRenderer, frameLoaderFactory.factory, downscaleFrameToDrawableDimensions);
    }

    @Override
    public void prepareFrames(BitmapFramePreparer bitmapFramePreparer, BitmapFrameCache bitmapFrameCache, AnimationBackend animationBackend, int lastDrawnFrameNumber, Function0<Unit> onAnimationLoaded) {
        strategy.prepareFrames(bitmapFramePreparer, bitmapFrameCache, animationBackend, lastDrawnFrameNumber, onAnimationLoaded);
    }

    @Override
    public void prepareFrames(int canvasWidth, int canvasHeight, Function0<Unit> onAnimationLoaded) {
        strategy.prepareFrames(canvasWidth, canvasHeight, onAnimationLoaded);
    }

    @Override
    public void onStop() {
        strategy.onStop();
    }

    @Override
    public void clearFrames() {
        strategy.clearFrames();
    }

    @Override
    public CloseableReference<Bitmap> getBitmapFrame(int frameNumber, int width, int height) {
        return strategy.getBitmapFrame(frameNumber, width, height);
    }
}
