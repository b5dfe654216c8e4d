// Stands for androidx.compose.ui.autofill.ContentType: a = its Companion, whose r() = NewPassword.
package V1;

import androidx.compose.ui.autofill.ContentType;

public final class O_2 {
    /**
     * The single a_2, whose r returns Compose's new-password autofill type; its package-private
     * constructor stops code outside this package from making more.
     */
    public static final a_2 a = new a_2();

    private O_2() {
    }

    public static final class a_2 {
        a_2() {
        }

        public ContentType r() {
            return ContentType.Companion.getNewPassword();
        }
    }
}
