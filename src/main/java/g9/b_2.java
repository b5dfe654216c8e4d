// Stands for Fresco's BitmapFramePreparer.
package g9;

import com.facebook.fresco.animation.bitmap.preparation.BitmapFramePreparer;

public interface b_2 extends BitmapFramePreparer {
}
