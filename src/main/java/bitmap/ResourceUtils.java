/*
 * Static entry point that wraps an existing bitmap resource as a lazily created drawable resource
 * through Glide's LazyBitmapDrawableResource.obtain, returning the result unchanged.
 */
package bitmap;

import android.content.res.Resources;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

// Stands for Glide's LazyBitmapDrawableResource.obtain.
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Raw Resource types go in and out, so the unchecked warning is silenced.
     */
    @SuppressWarnings("unchecked")
    public static Resource obtain(Resources resources, Resource bitmapResource) {
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
