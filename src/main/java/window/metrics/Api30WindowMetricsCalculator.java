/*
 * Builds window metrics on API 30 and later from a bounds rectangle and a density. For a plain
 * context it reads both from the context itself. For an activity it asks the version-selected
 * bounds provider for the bounds and the given density provider for the density.
 */
package window.metrics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.window.layout.WindowMetrics;

@RequiresApi(api = Build.VERSION_CODES.R)
public final class Api30WindowMetricsCalculator implements WindowMetricsCalculator {

    public static final Api30WindowMetricsCalculator INSTANCE = new Api30WindowMetricsCalculator();

    private Api30WindowMetricsCalculator() {
    }

    @NonNull
    @Override
    public WindowMetrics calculateForContext(
            @NonNull Context context,
            @NonNull DensityProvider densityProvider
    ) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Density comes from the context's display metrics; the passed density provider is not
        // consulted on this path.
        float density = context.getResources().getDisplayMetrics().density;
        Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
        return new WindowMetrics(rect, density);
    }

    @NonNull
    @Override
    public WindowMetrics calculateForActivity(
            @NonNull Activity activity,
            @NonNull DensityProvider densityProvider
    ) {
        // On an API 30+ device the factory returns the API 30 bounds provider, so activity bounds
        // also come from getCurrentWindowMetrics.
        return new WindowMetrics(WindowBoundsProvider.FACTORY.selectProvider().getWindowBounds(activity), densityProvider.getDensity(activity));
    }
}
