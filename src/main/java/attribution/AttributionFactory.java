package attribution;

import Oh.s_2;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

public final class AttributionFactory {

    public static final AttributionFactory INSTANCE = new AttributionFactory();

    private AttributionFactory() {
    }

    /**
     * rect and launchPosition may be null, and their fields then keep the event's defaults. Only
     * the rect's size is kept, not its position: Rect(10, 20, 110, 70) gives h=100 and i=50.
     */
    public static final o9.b_2.a_2 buildAttribution(Map componentAttribution, Map shortcutAttribution, Map activityAttribution, Map providerAttribution, Rect rect, String heading, PointF launchPosition, Map callerAttribution, Object clipData, boolean animated, Uri data) {

        s_2.h(componentAttribution, "componentAttribution");
        s_2.h(shortcutAttribution, "shortcutAttribution");
        o9.b_2.a_2 event = (new o9.b_2.a_2());
        if (rect != null) {
            event.h = rect.width();
            event.i = rect.height();
        }
        event.j = heading;
        if (launchPosition != null) {
            event.k = launchPosition.x;
            event.l = launchPosition.y;
        }
        event.f = clipData;
        event.m = animated;
        event.g = data;
        event.c = activityAttribution;
        event.d = callerAttribution;

        event.b = shortcutAttribution;
        event.a = componentAttribution;

        event.e = providerAttribution;
        return event;
    }

}
