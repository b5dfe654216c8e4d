// Stands for Fresco's AnimationFrameCacheKey, which it hands on to.
package f9;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.fresco.animation.bitmap.cache.AnimationFrameCacheKey;

public final class a_2 implements CacheKey {
    private final AnimationFrameCacheKey key;

    public a_2(int imageId, Boolean deepEquals) {
        this.key = new AnimationFrameCacheKey(imageId, deepEquals);
    }

    @Override
    public boolean containsUri(Uri uri) {
        return key.containsUri(uri);
    }

    @Override
    public String getUriString() {
        return key.getUriString();
    }

    @Override
    public boolean isResourceIdForDebugging() {
        return key.isResourceIdForDebugging();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && key.equals(((a_2) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
