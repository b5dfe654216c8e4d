// Stands for Fresco's FixedNumberBitmapFramePreparationStrategy, which it hands on to.
package g9;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;
import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparer;
import com.facebook.fresco.animation.bitmap.preparation.FixedNumberBitmapFramePreparationStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class d_2 implements a_2 {
    private final FixedNumberBitmapFramePreparationStrategy strategy;

    public d_2(int framesToPrefetch) {
        this.strategy = new FixedNumberBitmapFramePreparationStrategy(framesToPrefetch);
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
