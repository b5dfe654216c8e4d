/*
 * Declares three action constants; entries holds values() wrapped as a Kotlin EnumEntries list.
 */
package userprofile.phone;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PhoneSectionAction {
    SetAsPrimary,
    Verify,
    Remove;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
