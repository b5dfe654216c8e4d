/*
 * Builds window metrics on API 34 and later, reading both bounds and density from a
 * WindowManager's current window metrics. Activities are delegated to the API 30 calculator. Their
 * bounds therefore come from the selected bounds provider, and their density from the passed
 * provider.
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

@RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
public final class Api34WindowMetricsCalculator implements WindowMetricsCalculator {

    public static final Api34WindowMetricsCalculator INSTANCE = new Api34WindowMetricsCalculator();

    private Api34WindowMetricsCalculator() {
    }

    @NonNull
    @Override
    public WindowMetrics calculateForContext(
            @NonNull Context context,
            @NonNull DensityProvider densityProvider
    ) {
        WindowManager windowManager;
        // A UI context supplies its own WindowManager; any other context falls back to the
        // application context's WindowManager.
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // The density provider argument is not used on this path; density also comes from the
        // window metrics.
        Rect rect = windowManager.getCurrentWindowMetrics().getBounds();
        float density = windowManager.getCurrentWindowMetrics().getDensity();
        return new WindowMetrics(rect, density);
    }

    @NonNull
    @Override
    public WindowMetrics calculateForActivity(
            @NonNull Activity activity,
            @NonNull DensityProvider densityProvider
    ) {
        return Api30WindowMetricsCalculator.INSTANCE.calculateForActivity(activity, densityProvider);
    }
}
