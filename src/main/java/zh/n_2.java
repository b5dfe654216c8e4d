/*
 * X copies the non-null elements of an array into a new list, in order.
 */
package zh;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Alias of kotlin.collections.ArraysKt under its minified names. */
public final class n_2 {

    private n_2() {
    }

    public static <T> List<T> X(T[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
