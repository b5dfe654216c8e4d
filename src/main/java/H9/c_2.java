// Stands for Fresco's CloseableAnimatedImage, seen through the one Fresco hands in: t0 = getImage, C0 = getImageResult.
package H9;

import com.facebook.imagepipeline.image.CloseableAnimatedImage;

public class c_2 extends e_2 {
    private final CloseableAnimatedImage image;

    c_2(CloseableAnimatedImage image) {
        this.image = image;
    }

    public image.c_2 t0() {
        return image.getImage() == null ? null : new image.c_2(image.getImage());
    }

    public image.e_2 C0() {
        return image.getImageResult() == null ? null : new image.e_2(image.getImageResult());
    }
}
