/*
 * Interface for reading a screen density from a context. Its factory picks the window-metrics
 * implementation on API 34 and later and the display-metrics implementation below that.
 */
package window.metrics;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public interface DensityProvider {

    DensityProviderFactory FACTORY = DensityProviderFactory.INSTANCE;

    float getDensity(@NonNull Context context);

    final class DensityProviderFactory {

        @NonNull
        static final DensityProviderFactory INSTANCE = new DensityProviderFactory();

        private DensityProviderFactory() {
        }

        @NonNull
        public DensityProvider selectProvider() {
            // The version check runs on each call, but both branches return shared singletons, so
            // a given device always gets the same object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return Api34DensityProvider.INSTANCE;
            } else {
                return LegacyDensityProvider.INSTANCE;
            }
        }
    }
}
