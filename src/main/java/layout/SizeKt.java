// Stands for androidx.compose.foundation.layout.SizeKt: fillMaxWidth$default is fillMaxWidth with its defaulted fraction (mask 1).
package layout;

import androidx.compose.ui.Modifier;

public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier fillMaxWidth$default(Modifier modifier, float fraction, int mask, Object marker) {
        // Mask bit 1 swaps fraction for 1f, the full width; with mask 0, a fraction of 0.5f fills
        // half.
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, (mask & 1) != 0 ? 1f : fraction);
    }
}
