/*
 * Computes an activity's window bounds on API 28. It starts from the display's app area, which
 * excludes the navigation bar, and returns it unchanged in multi-window mode. Otherwise it adds
 * back the navigation bar on whichever edge it sits. If the rectangle is still smaller than the
 * real display size, each edge whose gap equals the display cutout's safe inset is pushed out to
 * the display edge.
 */
package window.metrics;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * API 28: the app area of the display, with the navigation bar and the display cutout added back
 * when the window fills the display.
 */
@RequiresApi(Build.VERSION_CODES.P)
final class Api28BoundsProvider implements WindowBoundsProvider {

    public static final Api28BoundsProvider INSTANCE = new Api28BoundsProvider();

    private Api28BoundsProvider() {
    }

    @NonNull
    @Override
    public Rect getWindowBounds(@NonNull Activity activity) {
        Rect bounds = new Rect();
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The app area leaves out the system decorations, such as the navigation bar.
        display.getRectSize(bounds);
        if (MultiWindowHelper.INSTANCE.isInMultiWindow(activity)) {
            return bounds;
        }
        Point size = DisplaySizeHelper.INSTANCE.getRealSize(display);
        int navigationBarHeight = NavigationBarHelper.getNavigationBarHeight(activity);
        // For example, on a 1080x2400 display with a 126-pixel bar, a bottom edge of 2274 plus 126
        // reaches 2400, so the bottom becomes 2400. The same test on the right edge covers a
        // landscape bar, and a left edge equal to the bar height covers a bar on the left.
        if (bounds.bottom + navigationBarHeight == size.y) {
            bounds.bottom += navigationBarHeight;
        } else if (bounds.right + navigationBarHeight == size.x) {
            bounds.right += navigationBarHeight;
        } else if (bounds.left == navigationBarHeight) {
            bounds.left = 0;
        }
        DisplayCutout cutout = cutoutOf(activity);
        // Cutout insets are only applied while the bounds are still smaller than the display.
        if (cutout != null && (bounds.width() < size.x || bounds.height() < size.y)) {
            DisplayCutoutInsets insets = DisplayCutoutInsets.INSTANCE;
            if (bounds.left == insets.getSafeInsetLeft(cutout)) {
                bounds.left = 0;
            }
            if (size.x - bounds.right == insets.getSafeInsetRight(cutout)) {
                bounds.right += insets.getSafeInsetRight(cutout);
            }
            // For example, a top edge of 80 with a safe top inset of 80 moves to 0.
            if (bounds.top == insets.getSafeInsetTop(cutout)) {
                bounds.top = 0;
            }
            if (size.y - bounds.bottom == insets.getSafeInsetBottom(cutout)) {
                bounds.bottom += insets.getSafeInsetBottom(cutout);
            }
        }
        return bounds;
    }

    private static DisplayCutout cutoutOf(Activity activity) {
        if (activity.getWindow() == null) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // No window, or a decor view with no root insets yet, gives no cutout, so only the
        // navigation bar adjustment applies.
        return insets == null ? null : insets.getDisplayCutout();
    }
}
