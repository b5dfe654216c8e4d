// Stands for Fresco's AnimatedDrawable2.
package k9;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public class b_2 extends AnimatedDrawable2 {
    public b_2(d9.a_2 animationBackend) {
        super(animationBackend);
    }
}
