/*
 * Window bounds source for API 30 and later. It reads the current window metrics from the
 * activity's WindowManager and returns their bounds rectangle.
 */
package window.metrics;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.R)
final class Api30BoundsProvider implements WindowBoundsProvider {

    public static final Api30BoundsProvider INSTANCE = new Api30BoundsProvider();

    private Api30BoundsProvider() {

    }

    @NonNull
    @Override
    public Rect getWindowBounds(@NonNull Activity activity) {
        // The service is looked up on the activity itself, so the metrics are those of the window
        // tied to that context.
        WindowManager windowManager = activity.getSystemService(WindowManager.class);
        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        return bounds;
    }
}
