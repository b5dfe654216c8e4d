/*
 * Exposes kotlinx immutable persistentListOf under short names: a gives an empty persistent list,
 * and b gives one holding the given elements in order.
 */
package mj;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

/** Alias of kotlinx.collections.immutable.ExtensionsKt under its minified names. */
public final class a_2 {

    private a_2() {
    }

    public static <T> PersistentList<T> a() {
        return ExtensionsKt.persistentListOf();
    }

    @SafeVarargs
    public static <T> PersistentList<T> b(T... elements) {
        return ExtensionsKt.persistentListOf(elements);
    }
}
