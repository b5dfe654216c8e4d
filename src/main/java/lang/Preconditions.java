/*
 * Gives Java callers a null-aware equality test: two nulls are equal, otherwise
 * first.equals(second) decides.
 */
package lang;

import kotlin.jvm.internal.Intrinsics;

/** Alias of kotlin.jvm.internal.Intrinsics.areEqual under an invented name. */
public final class Preconditions {

    private Preconditions() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
