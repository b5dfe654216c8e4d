// Stands for Fresco's FrescoFrameCache.
package f9;

import com.facebook.fresco.animation.bitmap.cache.FrescoFrameCache;

public final class b_2 extends e9.b_2.Over {
    public b_2(w9.c_2 animatedFrameCache, boolean enableBitmapReusing) {
        super(new FrescoFrameCache(animatedFrameCache, enableBitmapReusing));
    }
}
