/*
 * Declares one constant, SignOut, and caches its entries from values().
 */
package app.session;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SignOutOption {
    SignOut;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
