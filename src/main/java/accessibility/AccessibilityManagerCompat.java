/*
 * Asks whether a request came from an accessibility tool, calling the platform method only on API
 * 34 and above.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityManagerCompat {
    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Impl.isRequestFromAccessibilityTool(manager);
        }
        // Older platforms can't answer, so every request is treated as coming from a tool.
        return true;
    }

    abstract static class Api34Impl {
        static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
            return accessibilityManager.isRequestFromAccessibilityTool();
        }
    }
}
