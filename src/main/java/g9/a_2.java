// Stands for Fresco's BitmapFramePreparationStrategy.
package g9;

import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparationStrategy;

public interface a_2 extends BitmapFramePreparationStrategy {
}
