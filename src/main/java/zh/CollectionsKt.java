/*
 * Static forwarders to Kotlin collection helpers. W0 returns a new sorted list from any iterable.
 * createListBuilder and build form a pair: the list is filled between the two calls and then
 * returned as a read-only list.
 */
package zh;

import java.util.Comparator;
import java.util.List;

/** Alias of kotlin.collections.CollectionsKt, under its real and its minified names. */
public final class CollectionsKt {

    private CollectionsKt() {
    }

    public static <T> List<T> W0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> createListBuilder() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    /**
     * Expects the list made by createListBuilder, not just any List.
     */
    public static <T> List<T> build(List<T> builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
