/*
 * Density source for API 34 and later. It reads the density reported by the context's current
 * window metrics instead of the resources' display metrics.
 */
package window.metrics;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
final class Api34DensityProvider implements DensityProvider {

    public static final Api34DensityProvider INSTANCE = new Api34DensityProvider();

    private Api34DensityProvider() {
    }

    @Override
    public float getDensity(@NonNull Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
