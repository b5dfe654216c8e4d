/*
 * Computes an activity's window bounds on API 29. It reads them by reflection from the hidden
 * window configuration inside the activity's configuration. If that fails, or gives null or empty
 * bounds, it uses the API 28 computation instead.
 */
package window.metrics;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;

/**
 * API 29: the bounds of the activity's window configuration, or the API 28 computation when
 * they cannot be read.
 */
@RequiresApi(Build.VERSION_CODES.Q)
final class Api29BoundsProvider implements WindowBoundsProvider {

    public static final Api29BoundsProvider INSTANCE = new Api29BoundsProvider();

    private Api29BoundsProvider() {
    }

    @NonNull
    @Override
    public Rect getWindowBounds(@NonNull Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        try {
            Field field = Configuration.class.getDeclaredField("windowConfiguration");
            field.setAccessible(true);
            Object windowConfiguration = field.get(configuration);
            Rect bounds = (Rect) windowConfiguration.getClass().getDeclaredMethod("getBounds")
                    .invoke(windowConfiguration);
            if (bounds != null && !bounds.isEmpty()) {
                // Returns a copy, so callers can change the rectangle without touching the
                // configuration's own.
                return new Rect(bounds);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // hidden API not reachable: fall back below
        }
        return Api28BoundsProvider.INSTANCE.getWindowBounds(activity);
    }
}
