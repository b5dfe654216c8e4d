// Stands for Fresco's NoOpCache.
package f9;

import com.facebook.fresco.animation.bitmap.cache.NoOpCache;

public final class d_2 extends e9.b_2.Over {
    public d_2() {
        super(new NoOpCache());
    }
}
