/*
 * Looks up the platform's navigation bar dimension by name at run time and converts it to whole
 * pixels for the current display.
 */
package window.metrics;

import android.content.Context;
import android.content.res.Resources;

/**
 * Reads the height of the system navigation bar from the framework's dimension resource.
 */
final class NavigationBarHelper {

    private NavigationBarHelper() {
    }

    /** Height in pixels, or 0 when the framework defines no such dimension. */
    static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource matches, and that is what the check on the next
        // line turns into the 0 result.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
