// Stands for Fresco's CloseableImage.
package H9;

import com.facebook.imagepipeline.image.CloseableImage;

public interface e_2 extends CloseableImage {
}
