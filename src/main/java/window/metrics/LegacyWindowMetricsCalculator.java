/*
 * Computes window metrics below API 30. A context is first resolved to an activity where possible.
 * An activity gets bounds from the provider that the factory selects; any other context gets a
 * rectangle at the origin sized to its display's real size. Density always comes from the provider
 * passed in, asked with the original context or the activity.
 */
package window.metrics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import androidx.window.layout.WindowMetrics;

/**
 * Below API 30: an activity's bounds come from the bounds provider for the SDK; any other context
 * gets the real size of its display.
 */
final class LegacyWindowMetricsCalculator implements WindowMetricsCalculator {

    public static final LegacyWindowMetricsCalculator INSTANCE = new LegacyWindowMetricsCalculator();

    private LegacyWindowMetricsCalculator() {
    }

    @NonNull
    @Override
    public WindowMetrics calculateForContext(@NonNull Context context, @NonNull DensityProvider densityProvider) {
        // A wrapped context that leads to an activity is measured as that activity.
        Context resolved = ActivityContextResolver.INSTANCE.resolveActivityContext(context);
        if (resolved instanceof Activity) {
            return calculateForActivity((Activity) resolved, densityProvider);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Outside an activity, the whole real display is used, including areas taken by system
        // bars.
        Point size = DisplaySizeHelper.INSTANCE.getRealSize(windowManager.getDefaultDisplay());
        return new WindowMetrics(new Rect(0, 0, size.x, size.y), densityProvider.getDensity(context));
    }

    @NonNull
    @Override
    public WindowMetrics calculateForActivity(@NonNull Activity activity, @NonNull DensityProvider densityProvider) {
        // The bounds provider is chosen again on every call.
        return new WindowMetrics(WindowBoundsProvider.FACTORY.selectProvider().getWindowBounds(activity),
                densityProvider.getDensity(activity));
    }
}
