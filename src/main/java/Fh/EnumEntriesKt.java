/*
 * Forwards enumEntries to the Kotlin standard library, which turns an enum's values array into an
 * EnumEntries list.
 */
package Fh;

import kotlin.enums.EnumEntries;

/** Alias of kotlin.enums.EnumEntriesKt under its real name. */
public final class EnumEntriesKt {

    private EnumEntriesKt() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
