/*
 * Single-instance wrapper that forwards each safe-inset query to the given DisplayCutout and
 * returns that edge's inset in pixels.
 */
package window.metrics;

import android.os.Build;
import android.view.DisplayCutout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Helpers for reading the safe insets of a display cutout.
 */
public final class DisplayCutoutInsets {

    public static final DisplayCutoutInsets INSTANCE = new DisplayCutoutInsets();

    private DisplayCutoutInsets() {
    }

    /**
     * Callable only on API 28 or later, where DisplayCutout exists. Each of the four getters
     * returns how far content must stay from its edge to avoid the cutout.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public final int getSafeInsetBottom(@NonNull DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public final int getSafeInsetLeft(@NonNull DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public final int getSafeInsetRight(@NonNull DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public final int getSafeInsetTop(@NonNull DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }
}
