// Stands for Fresco's CloseableAnimatedImage: t0 = getImage, C0 = getImageResult.
package H9;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;

public class c_2 extends CloseableAnimatedImage implements e_2 {
    public c_2(AnimatedImageResult imageResult) {
        super(imageResult);
    }

    public image.c_2 t0() {
        return getImage() == null ? null : new image.c_2(getImage());
    }

    public image.e_2 C0() {
        return getImageResult() == null ? null : new image.e_2(getImageResult());
    }
}
