/*
 * Names three email-address actions and keeps their entries list, built once from values().
 */
package app.userprofile.email;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EmailAction {
    SetAsPrimary,
    Verify,
    Remove;

    private static final EnumEntries<EmailAction> entries = EnumEntriesKt.enumEntries(values());
}
