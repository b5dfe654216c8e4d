// Stands for Fresco's AnimatedFrameCache.
package w9;

import com.facebook.imagepipeline.animated.impl.AnimatedFrameCache;

public class c_2 extends AnimatedFrameCache {
    public c_2(f9.a_2 imageCacheKey, A9.n_2 backingCache) {
        super(imageCacheKey, backingCache);
    }
}
