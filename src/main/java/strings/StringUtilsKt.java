package strings;

import kotlin.text.StringsKt;

/** Alias of kotlin.text.StringsKt under invented names. */
public final class StringUtilsKt {

    private StringUtilsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String replace$default(String text, String oldValue, String newValue, boolean ignoreCase, int defaults, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
