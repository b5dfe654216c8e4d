// Stands for Fresco's AnimatedDrawableBackendFrameRenderer, which it hands on to.
package j9;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.facebook.fresco.animation.bitmap.wrapper.AnimatedDrawableBackendFrameRenderer;

public final class b_2 implements e9.c_2 {
    private final AnimatedDrawableBackendFrameRenderer renderer;

    public b_2(e9.b_2 bitmapFrameCache, u9.a_2 animatedDrawableBackend, boolean isNewRenderImplementation) {
        this.renderer = new AnimatedDrawableBackendFrameRenderer(bitmapFrameCache, animatedDrawableBackend.backend, isNewRenderImplementation);
    }

    @Override
    public boolean renderFrame(int frameNumber, Bitmap targetBitmap) {
        return renderer.renderFrame(frameNumber, targetBitmap);
    }

    @Override
    public void setBounds(Rect bounds) {
        renderer.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return renderer.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return renderer.getIntrinsicHeight();
    }
}
