package Fh;

import kotlin.enums.EnumEntries;

/** Alias of kotlin.enums.EnumEntriesKt, under its real and its minified names. */
public final class EnumEntriesKt {

    private EnumEntriesKt() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
