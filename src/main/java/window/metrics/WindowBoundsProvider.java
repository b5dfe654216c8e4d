/*
 * Interface for getting an activity's window bounds, plus a factory that picks an implementation
 * by API level. The tiers are API 30 and up, API 29, API 28, and everything older.
 */
package window.metrics;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.NonNull;

public interface WindowBoundsProvider {

    WindowBoundsProviderFactory FACTORY = WindowBoundsProviderFactory.INSTANCE;

    @NonNull
    Rect getWindowBounds(@NonNull Activity activity);

    final class WindowBoundsProviderFactory {

        @NonNull
        static final WindowBoundsProviderFactory INSTANCE = new WindowBoundsProviderFactory();

        /**
         * Simple class name of the interface, exposed through getTag.
         */
        private static final String TAG = WindowBoundsProvider.class.getSimpleName();

        private WindowBoundsProviderFactory() {
        }

        @NonNull
        public WindowBoundsProvider selectProvider() {
            // Checks run from newest to oldest, so each device gets the highest matching provider.
            // For example, API 31 gets the API 30 provider, and API 27 falls through to the legacy
            // provider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Api30BoundsProvider.INSTANCE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Api29BoundsProvider.INSTANCE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Api28BoundsProvider.INSTANCE;
            } else {
              return LegacyBoundsProvider.INSTANCE;
            }
        }

        public String getTag() {
            return TAG;
        }

    }

}
