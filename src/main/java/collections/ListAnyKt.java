/*
 * Reports whether any element of a list satisfies a predicate, stopping at the first match.
 */
package collections;

import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.jvm.functions.Function1;

public abstract class ListAnyKt {
    public static final boolean anyMatch(List list, Function1 fn) {
        // RandomAccess lists are walked by index. Other lists go through an iterator.
        if (list instanceof RandomAccess) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // The predicate's result is cast to Boolean, so it must return one. An empty list
                // never calls it and yields false.
                if (((Boolean) fn.invoke(list.get(i))).booleanValue()) {
                    return true;
                }
            }
        } else {
            if (list != null ? list.isEmpty() : false) {
                return false;
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (((Boolean) fn.invoke(it.next())).booleanValue()) {
                    return true;
                }
            }
        }
        return false;
    }
}
