// Stands for androidx.compose.ui.text.input.PasswordVisualTransformation, built through its defaulted constructor (mask 1 = the default mask character).
package textinput;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Masks password text by handing every filter call to a Compose PasswordVisualTransformation that
 * is built once, when this object is constructed.
 */
public final class PasswordVisualTransformation implements VisualTransformation {
    private final androidx.compose.ui.text.input.PasswordVisualTransformation real;

    public PasswordVisualTransformation(char mask, int defaults, Object marker) {
        // With bit 1 of defaults set, the no-argument constructor is used and mask is ignored;
        // otherwise mask becomes the character shown for each hidden one.
        real = (defaults & 1) != 0 ? new androidx.compose.ui.text.input.PasswordVisualTransformation() : new androidx.compose.ui.text.input.PasswordVisualTransformation(mask);
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return real.filter(text);
    }
}
