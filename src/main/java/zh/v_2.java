/*
 * Static forwarders to Kotlin helpers over lists and iterables, without logic of their own except
 * for resolving joinToString's default arguments.
 */
package zh;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Alias of kotlin.collections.CollectionsKt under its minified names. */
public final class v_2 {

    private v_2() {
    }

    public static String C0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit,
            CharSequence truncated, Function1 transform, int defaults, Object marker) {
        // defaults carries Kotlin default-argument bits. Bit 2 empties prefix, bit 4 empties
        // postfix, bit 8 sets limit to -1 (no limit), and bit 16 sets truncated to three dots.
        // separator and transform always pass as given. For example, defaults 30 with separator ",
        // " joins every item, with no brackets and no truncation.
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, (defaults & 8) != 0 ? -1 : limit,
                (defaults & 16) != 0 ? "..." : truncated, transform);
    }

    public static <T> Sequence<T> d0(Iterable<? extends T> items) {
        return CollectionsKt.asSequence(items);
    }

    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> n() {
        return CollectionsKt.emptyList();
    }

    /**
     * u0 gives null for an empty list, and also when the first element itself is null.
     */
    public static <T> T u0(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /**
     * y returns the size when items is a Collection, and defaultSize for any other iterable.
     */
    public static int y(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
