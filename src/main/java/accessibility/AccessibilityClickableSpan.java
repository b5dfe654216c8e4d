/*
 * Clickable text span that forwards a tap to an ActionHandler as a numbered action. It sends a
 * Bundle holding its own span ID, so the handler can tell which span was tapped.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    private final int actionId;
    private final ActionHandler actionHandler;
    private final int spanId;

    public AccessibilityClickableSpan(int spanId, ActionHandler actionHandler, int actionId) {
        this.spanId = spanId;
        this.actionHandler = actionHandler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View widget) {
        Bundle bundle = new Bundle();
        // The handler reads the span ID back under this exact key; changing the key string breaks
        // that lookup.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        actionHandler.performAction(actionId, bundle);
    }
}
