// Stands for Fresco's CloseableImage, seen through the image Fresco hands in; of() gives an animated image its c_2.
package H9;

import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableImage;

public class e_2 {
    e_2() {
    }

    public static e_2 of(CloseableImage image) {
        return image instanceof CloseableAnimatedImage ? new c_2((CloseableAnimatedImage) image) : new e_2();
    }
}
