/*
 * Forwards the Kotlin runtime's null checks, equality and long comparison to
 * kotlin.jvm.internal.Intrinsics. checkNotNullParameter and h run the same check under two names.
 */
package Oh;

/** Alias of kotlin.jvm.internal.Intrinsics, under its real and its minified names. */
public final class Intrinsics {

    private Intrinsics() {
    }

    /**
     * True for two nulls and false for one null; otherwise the result comes from
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Gives -1, 0 or 1 as first is below, equal to or above second, so k(5, 3) is 1.
     */
    public static int k(long first, long second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }
}
