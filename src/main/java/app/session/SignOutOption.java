package app.session;

import Fh.EnumEntriesKt;

import kotlin.enums.EnumEntries;

enum SignOutOption {
    SignOut;

    /**
     * Entries are built once from values(), so they follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
