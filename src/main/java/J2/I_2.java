// Stands for androidx.compose.ui.text.input.OffsetMapping: a = transformedToOriginal, b = originalToTransformed.
package J2;

import androidx.compose.ui.text.input.OffsetMapping;

/**
 * Implementers write only a, from transformed to original, and b, from original to transformed.
 * Compose calls the OffsetMapping methods, which forward to these two.
 */
public interface I_2 extends OffsetMapping {
    int a(int transformedOffset);

    int b(int originalOffset);

    @Override
    default int originalToTransformed(int offset) {
        return b(offset);
    }

    @Override
    default int transformedToOriginal(int offset) {
        return a(offset);
    }
}
