// Stands for androidx.compose.ui.text.AnnotatedString (final, so wrapped).
package E2;

import androidx.compose.ui.text.AnnotatedString;

import java.util.Collections;
import java.util.List;

/**
 * Holds one AnnotatedString for Java callers. unwrap hands it to TransformedText in d0_2, and f0_2
 * wraps incoming text the same way.
 */
public final class e_2 {
    private final AnnotatedString text;

    public e_2(AnnotatedString text) {
        this.text = text;
    }

    /** AnnotatedString(text, annotations); bit 2 of the mask gives the default, no annotations. */
    public e_2(String text, List annotations, int defaultsMask, Object marker) {
        // Bit 2 wins over the list. For example, a mask of 2 builds the string with no annotations
        // even when the list is not empty, while a mask of 0 uses the list as given.
        this(new AnnotatedString(text, (defaultsMask & 2) != 0 ? Collections.emptyList() : annotations));
    }

    /** getText */
    public String j() {
        return text.getText();
    }

    public AnnotatedString unwrap() {
        return text;
    }
}
