/*
 * Builds the extras record handed to Fresco's ControllerListener2 from a caller's maps and view
 * facts, through one stateless static factory. Each call creates a new ControllerListener2.Extras,
 * fills it, and returns it.
 */
package attribution;

import Oh.s_2;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import com.facebook.fresco.ui.common.ControllerListener2;

import java.util.Map;

public final class AttributionFactory {

    /**
     * Single shared instance. buildExtras is static and needs no instance; the private constructor
     * stops any others being made.
     */
    public static final AttributionFactory INSTANCE = new AttributionFactory();

    private AttributionFactory() {
    }

    /**
     * viewportDimensions and focusPoint may be null, and their fields then keep the extras' defaults.
     * Only the viewport's size is kept, not its position: Rect(10, 20, 110, 70) gives
     * viewportWidth=100 and viewportHeight=50.
     */
    public static final ControllerListener2.Extras buildExtras(Map componentExtras, Map shortcutExtras, Map datasourceExtras, Map imageSourceExtras, Rect viewportDimensions, String scaleType, PointF focusPoint, Map imageExtras, Object callerContext, boolean logWithHighSamplingRate, Uri mainUri) {

        s_2.h(componentExtras, "componentExtras");
        s_2.h(shortcutExtras, "shortcutExtras");
        // A new Extras per call, so the results of separate calls never share one record.
        ControllerListener2.Extras extras = new ControllerListener2.Extras();
        if (viewportDimensions != null) {
            extras.viewportWidth = viewportDimensions.width();
            extras.viewportHeight = viewportDimensions.height();
        }
        // Copied as given, so a null scaleType leaves the field null.
        extras.scaleType = scaleType;
        if (focusPoint != null) {
            extras.focusX = focusPoint.x;
            extras.focusY = focusPoint.y;
        }
        extras.callerContext = callerContext;
        extras.logWithHighSamplingRate = logWithHighSamplingRate;
        extras.mainUri = mainUri;
        // The four maps are stored as references, so later changes to a caller's map show through
        // the returned extras.
        extras.datasourceExtras = datasourceExtras;
        extras.imageExtras = imageExtras;

        extras.shortcutExtras = shortcutExtras;
        extras.componentExtras = componentExtras;

        extras.imageSourceExtras = imageSourceExtras;
        return extras;
    }

}
