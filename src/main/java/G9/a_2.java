// Stands for Fresco's DrawableFactory: a = createDrawable, b = supportsImageType.
package G9;

import android.graphics.drawable.Drawable;

import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import H9.e_2;

public interface a_2 extends DrawableFactory {
    Drawable a(e_2 image);

    boolean b(e_2 image);

    @Override
    default boolean supportsImageType(CloseableImage image) {
        return b(e_2.of(image));
    }

    @Override
    default Drawable createDrawable(CloseableImage image) {
        return a(e_2.of(image));
    }
}
