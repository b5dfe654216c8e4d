/*
 * Names three multi-factor kinds, PhoneCode first, and caches them as Kotlin enum entries.
 */
package app.security.mfa;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MfaType {
   PhoneCode,
   AuthenticatorApp,
   BackupCodes;

   private static final EnumEntries<MfaType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
