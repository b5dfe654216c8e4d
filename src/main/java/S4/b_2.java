// Stands for androidx.window.core.Bounds (final, so wrapped).
package S4;

import android.graphics.Rect;

import androidx.window.core.Bounds;

public final class b_2 {
    final Bounds bounds;

    public b_2(Rect rect) {
        this.bounds = new Bounds(rect);
    }

    public Bounds toBounds() {
        return bounds;
    }
}
