// Stands for androidx.compose.ui.text.input.VisualTransformation, with filter on wrapped texts.
package J2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import E2.e_2;

public interface f0_2 extends VisualTransformation {
    d0_2 a(e_2 text);

    @Override
    default TransformedText filter(AnnotatedString text) {
        // Compose calls filter with a plain AnnotatedString. It is wrapped in an e_2 for a, and
        // the d0_2 that a returns is unwrapped back into the TransformedText Compose expects.
        return a(new e_2(text)).unwrap();
    }
}
