/*
 * Density source below API 34 that reads the density scale from the context's resources' display
 * metrics.
 */
package window.metrics;

import android.content.Context;

import androidx.annotation.NonNull;

final class LegacyDensityProvider implements DensityProvider {

    public static final LegacyDensityProvider INSTANCE = new LegacyDensityProvider();

    private LegacyDensityProvider() {
    }

    @Override
    public float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
