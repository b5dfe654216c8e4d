// Stands for Fresco's KAnimatedDrawable2.
package k9;

import com.facebook.fresco.animation.drawable.KAnimatedDrawable2;

public class f_2 extends KAnimatedDrawable2 {
    public f_2(d9.a_2 animationBackend) {
        super(animationBackend);
    }
}
