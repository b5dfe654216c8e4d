// Stands for androidx.compose.ui.text.input.TransformedText (final, so wrapped).
package J2;

import androidx.compose.ui.text.input.TransformedText;

import E2.e_2;

public final class d0_2 {
    private final TransformedText transformed;

    public d0_2(e_2 text, I_2 offsetMapping) {
        // The TransformedText is built once, from the text's AnnotatedString and the I_2, which is
        // itself an OffsetMapping. unwrap returns that same object every time.
        this.transformed = new TransformedText(text.unwrap(), offsetMapping);
    }

    public TransformedText unwrap() {
        return transformed;
    }
}
