package Fh;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Alias of kotlin.enums.EnumEntriesKt under its minified names. */
public final class a_2 {

    private a_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> a(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
