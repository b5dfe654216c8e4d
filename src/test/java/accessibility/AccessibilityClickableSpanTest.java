/*
 * Checks that clicking an AccessibilityClickableSpan calls its handler with the span's stored
 * action and a bundle that carries the span id. The one-element arrays let the lambda record what
 * it received, because a Java lambda can only capture effectively final locals.
 */
package accessibility;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityClickableSpanTest {

    @Test
    public void aClickReachesTheActionWithTheSpanId() {
        int[] action = new int[1];
        Bundle[] arguments = new Bundle[1];
        ActionHandler handler = (id, args) -> {
            action[0] = id;
            arguments[0] = args;
            return true;
        };
        // 7 is the span id expected back in the bundle, and the action given here is what the
        // handler must see.
        new AccessibilityClickableSpan(7, handler, AccessibilityNodeInfo.ACTION_CLICK)
                .onClick(new View(ApplicationProvider.getApplicationContext()));

        assertEquals(AccessibilityNodeInfo.ACTION_CLICK, action[0]);
        assertEquals(7, arguments[0].getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
