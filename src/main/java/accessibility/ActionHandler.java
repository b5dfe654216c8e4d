package accessibility;

import android.os.Bundle;

/**
 * Performs an accessibility action (an AccessibilityNodeInfo action id) with its arguments.
 */
public interface ActionHandler {
    /** Returns whether the action was performed. */
    boolean performAction(int action, Bundle arguments);
}
