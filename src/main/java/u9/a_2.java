// Stands for Fresco's AnimatedDrawableBackend, which it holds.
package u9;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;

public final class a_2 {
    public final AnimatedDrawableBackend backend;

    public a_2(AnimatedDrawableBackend backend) {
        this.backend = backend;
    }
}
