// Stands for Fresco's AnimationBackend, handing each member on to the backend it holds.
package d9;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public class a_2 extends AnimationBackendDelegate<AnimationBackend> {
    public a_2(AnimationBackend animationBackend) {
        super(animationBackend);
    }
}
