/*
 * Gives descriptive names to three Kotlin runtime checks: equality that treats two nulls as equal,
 * and null checks on a parameter or on an expression's value, which throw a NullPointerException
 * naming it.
 */
package Oh;

import kotlin.jvm.internal.Intrinsics;

/** Alias of kotlin.jvm.internal.Intrinsics under invented names. */
public final class Preconditions {

    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
