// Stands for Fresco's FrameLoaderFactory, which it holds.
package i9;

import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.FrameLoaderFactory;

public final class k_2 {
    public final FrameLoaderFactory factory;

    public k_2(z9.d_2 platformBitmapFactory, int maxFpsRender, int bufferLengthMilliseconds) {
        this.factory = new FrameLoaderFactory(platformBitmapFactory, maxFpsRender, bufferLengthMilliseconds);
    }
}
