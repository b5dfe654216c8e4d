// Stands for androidx.window.layout.WindowMetrics (final, so wrapped).
package T4;

import android.graphics.Rect;

import androidx.window.layout.WindowMetrics;

import S4.b_2;

public final class t_2 {
    private final WindowMetrics metrics;

    public t_2(Rect bounds, float density) {
        this.metrics = new WindowMetrics(bounds, density);
    }

    public t_2(b_2 bounds, float density) {
        this.metrics = new WindowMetrics(bounds.toBounds(), density);
    }

    public Rect getBounds() {
        return metrics.getBounds();
    }

    public float getDensity() {
        return metrics.getDensity();
    }
}
