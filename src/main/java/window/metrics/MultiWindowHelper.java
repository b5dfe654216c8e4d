package window.metrics;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Helper for checking whether an activity is in multi-window mode.
 */
public final class MultiWindowHelper {

    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final MultiWindowHelper INSTANCE = new MultiWindowHelper();

    private MultiWindowHelper() {
    }

    /**
     * Reads the activity's state at call time, so the answer can change after a resize or mode
     * switch.
     */
    public final boolean isInMultiWindow(@NonNull Activity activity) {
        return activity.isInMultiWindowMode();
    }
}
