package text;

import java.util.List;

import kotlin.text.StringsKt;

/** Alias of kotlin.text.StringsKt under invented names. */
public final class StringUtilsKt {

    private StringUtilsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int defaults, Object marker) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
