package window.metrics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.window.layout.WindowMetrics;

/**
 * Computes window bounds and density for a context or an activity; the factory picks the
 * implementation for the SDK.
 */
public interface WindowMetricsCalculator {

    WindowMetricsCalculatorFactory FACTORY = WindowMetricsCalculatorFactory.INSTANCE;

    /**
     * Returns a {@link WindowMetrics} with the window bounds and density for the given {@link Context}.
     *
     * @param context the {@link Context} to use to determine the window bounds for
     * @param densityProvider the {@link DensityProvider} helper to determine compat density for
     * @return a {@link WindowMetrics} that contains the current window bounds in
     * terms of pixels and the density.
     */
    @NonNull
    WindowMetrics calculateForContext(
            @NonNull Context context,
            @NonNull DensityProvider densityProvider
    );

    @NonNull
    WindowMetrics calculateForActivity(
            @NonNull Activity activity,
            @NonNull DensityProvider densityProvider
    );

    final class WindowMetricsCalculatorFactory {

        @NonNull
        static final WindowMetricsCalculatorFactory INSTANCE = new WindowMetricsCalculatorFactory();

        private WindowMetricsCalculatorFactory() {
        }

        @NonNull
        public WindowMetricsCalculator selectCalculator() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return Api34WindowMetricsCalculator.INSTANCE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Api30WindowMetricsCalculator.INSTANCE;
            } else {
                return LegacyWindowMetricsCalculator.INSTANCE;
            }
        }
    }
}
