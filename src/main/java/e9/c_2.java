// Stands for Fresco's BitmapFrameRenderer.
package e9;

import com.facebook.fresco.animation.bitmap.BitmapFrameRenderer;

public interface c_2 extends BitmapFrameRenderer {
}
