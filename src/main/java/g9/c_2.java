// Stands for Fresco's DefaultBitmapFramePreparer, which it hands on to.
package g9;

import android.graphics.Bitmap;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.bitmap.BitmapFrameCache;
import com.facebook.fresco.animation.bitmap.preparation.DefaultBitmapFramePreparer;

import java.util.concurrent.ExecutorService;

public final class c_2 implements b_2 {
    private final DefaultBitmapFramePreparer preparer;

    public c_2(z9.d_2 platformBitmapFactory, e9.c_2 bitmapFrameRenderer, Bitmap.Config bitmapConfig, ExecutorService executorService) {
        this.preparer = new DefaultBitmapFramePreparer(platformBitmapFactory, bitmapFrameRenderer, bitmapConfig, executorService);
    }

    @Override
    public boolean prepareFrame(BitmapFrameCache bitmapFrameCache, AnimationBackend animationBackend, int frameNumber) {
        return preparer.prepareFrame(bitmapFrameCache, animationBackend, frameNumber);
    }
}
