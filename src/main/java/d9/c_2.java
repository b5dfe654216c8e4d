// Stands for Fresco's AnimationBackendDelegateWithInactivityCheck: r = createForBackend.
package d9;

import com.facebook.fresco.animation.backend.AnimationBackendDelegateWithInactivityCheck;

import java.util.concurrent.ScheduledExecutorService;

public final class c_2 {
    private c_2() {
    }

    public static a_2 r(e9.a_2 backend, I8.b_2 monotonicClock, ScheduledExecutorService scheduledExecutorServiceForUiThread) {
        return new a_2(AnimationBackendDelegateWithInactivityCheck.createForBackend(backend, monotonicClock, scheduledExecutorServiceForUiThread));
    }
}
