/*
 * Static entry point that hands a bitmap and its pool to Glide's BitmapResource.obtain and returns
 * that resource unchanged, adding no logic of its own.
 */
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

// Stands for Glide's BitmapResource.obtain.
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Resource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
