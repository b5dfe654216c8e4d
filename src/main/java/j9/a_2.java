// Stands for Fresco's AnimatedDrawableBackendAnimationInformation, which it hands on to.
package j9;

import com.facebook.fresco.animation.backend.AnimationInformation;
import com.facebook.fresco.animation.bitmap.wrapper.AnimatedDrawableBackendAnimationInformation;

public final class a_2 implements AnimationInformation {
    private final AnimatedDrawableBackendAnimationInformation information;

    public a_2(u9.a_2 animatedDrawableBackend) {
        this.information = new AnimatedDrawableBackendAnimationInformation(animatedDrawableBackend.backend);
    }

    @Override
    public int getFrameCount() {
        return information.getFrameCount();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return information.getFrameDurationMs(frameNumber);
    }

    @Override
    public int getLoopDurationMs() {
        return information.getLoopDurationMs();
    }

    @Override
    public int width() {
        return information.width();
    }

    @Override
    public int height() {
        return information.height();
    }

    @Override
    public int getLoopCount() {
        return information.getLoopCount();
    }
}
