package ij;

/** Alias of kotlin.text.StringsKt, under its real and its minified names. */
public final class StringsKt {

    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean r0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence s1(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static boolean U(String text, String prefix, boolean ignoreCase, int defaults, Object marker) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
