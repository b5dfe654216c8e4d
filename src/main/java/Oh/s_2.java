/*
 * Forwards the Kotlin runtime's equality and null checks to kotlin.jvm.internal.Intrinsics under
 * short names. x throws the error for a lateinit property read before it was set. Only g and h put
 * a name in the exception message; e gives none.
 */
package Oh;

import kotlin.jvm.internal.Intrinsics;

/** Alias of kotlin.jvm.internal.Intrinsics under its minified names. */
public final class s_2 {

    private s_2() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void x(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
