/*
 * Names two multi-factor kinds and caches them as Kotlin enum entries.
 */
package app.security.mfa;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackupMfaType {
   AuthenticatorApp,
   BackupCodes;

   private static final EnumEntries<BackupMfaType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
