/*
 * Computes activity window bounds from the default display's usable area on API levels below 28.
 * Outside multi-window mode, it adds the navigation bar height back when the bar sits along the
 * bottom or right edge, so the bounds cover the full display in that direction.
 */
package window.metrics;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * For devices running below API 28
 */
final class LegacyBoundsProvider implements WindowBoundsProvider {
    public static final LegacyBoundsProvider INSTANCE = new LegacyBoundsProvider();

    private LegacyBoundsProvider() {

    }

    @NonNull
    @Override
    public Rect getWindowBounds(@NonNull Activity activity) {
        Rect bounds = new Rect();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRectSize(bounds);

        // In multi-window mode the rectangle from getRectSize is returned unchanged, with no
        // navigation bar adjustment.
        if (MultiWindowHelper.INSTANCE.isInMultiWindow(activity)) {
            return bounds;
        }

        Point size = DisplaySizeHelper.INSTANCE.getRealSize(Objects.requireNonNull(display));
        int navigationBarHeight = NavigationBarHelper.getNavigationBarHeight(activity);
        // Add the navigation bar back when it sits at the bottom or right edge of the display
        if (bounds.bottom + navigationBarHeight == size.y) {
            // Example: real height 1920, bounds bottom 1794, bar height 126; 1794 + 126 = 1920, so
            // the bottom becomes 1920.
            bounds.bottom += navigationBarHeight;
            return bounds;
        } else if (bounds.right + navigationBarHeight == size.x) {
            // Checked only when the bottom doesn't line up; a bar on the right edge widens the
            // bounds by the same bar height instead.
            bounds.right += navigationBarHeight;
        }
        return bounds;
    }
}
