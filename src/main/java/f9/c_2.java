// Stands for Fresco's KeepLastFrameCache.
package f9;

import com.facebook.fresco.animation.bitmap.cache.KeepLastFrameCache;

public final class c_2 extends e9.b_2.Over {
    public c_2() {
        super(new KeepLastFrameCache());
    }
}
