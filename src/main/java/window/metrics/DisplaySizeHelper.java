package window.metrics;

import android.graphics.Point;
import android.view.Display;

import androidx.annotation.NonNull;

/**
 * Helper for getting the real size (width/height) of a display.
 */
public final class DisplaySizeHelper {

    public static final DisplaySizeHelper INSTANCE = new DisplaySizeHelper();

    private DisplaySizeHelper() {
    }

    /**
     * Returns the real size in pixels of a given display.
     */
    @NonNull
    public final Point getRealSize(@NonNull Display display) {
        // The real size counts the whole display, including areas covered by system bars, unlike
        // the app-visible size.
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }
}
