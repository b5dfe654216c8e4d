// Stands for Fresco's BitmapAnimationBackend, which it hands on to.
package e9;

import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck;
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend;
import com.facebook.fresco.vito.options.RoundingOptions;

public final class a_2 extends AnimationBackendDelegate<BitmapAnimationBackend>
        implements AnimationBackendDelegateWithInactivityCheck.InactivityListener {
    public a_2(z9.d_2 platformBitmapFactory, b_2 bitmapFrameCache, j9.a_2 animationInformation, j9.b_2 bitmapFrameRenderer,
            boolean isNewRenderImplementation, g9.a_2 preparationStrategy, g9.b_2 framePreparer, RoundingOptions roundingOptions) {
        super(new BitmapAnimationBackend(platformBitmapFactory, bitmapFrameCache, animationInformation, bitmapFrameRenderer,
                isNewRenderImplementation, preparationStrategy, framePreparer, roundingOptions));
    }

    @Override
    public void onInactive() {
        getAnimationBackend().onInactive();
    }
}
