/*
 * Static forwarders to kotlin.text string functions. The defaults mask and the marker are ignored,
 * so ignoreCase is always the value the caller passes.
 */
package ij;

import kotlin.text.StringsKt;

/** Alias of kotlin.text.StringsKt under its minified names. */
public final class r_2 {

    private r_2() {
    }

    public static String O(String text, String oldValue, String newValue, boolean ignoreCase, int defaults, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean U(String text, String prefix, boolean ignoreCase, int defaults, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean Y(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean r0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Null when the text is not a valid Long, including values that overflow it.
     */
    public static Long t(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
