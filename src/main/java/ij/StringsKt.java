/*
 * Forwards isBlank: true for empty or whitespace-only text.
 */
package ij;

/** Alias of kotlin.text.StringsKt under its real name. */
public final class StringsKt {

    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
