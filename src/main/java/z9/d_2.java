// Stands for Fresco's PlatformBitmapFactory.
package z9;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

public abstract class d_2 extends PlatformBitmapFactory {
}
