// Stands for Fresco's AnimatedImage: b = getWidth, a = getHeight, i = getAnimatedBitmapConfig.
package image;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.animated.base.AnimatedImage;

public final class c_2 {
    private final AnimatedImage image;

    public c_2(AnimatedImage image) {
        this.image = image;
    }

    public int b() {
        return image.getWidth();
    }

    public int a() {
        return image.getHeight();
    }

    public Bitmap.Config i() {
        return image.getAnimatedBitmapConfig();
    }
}
