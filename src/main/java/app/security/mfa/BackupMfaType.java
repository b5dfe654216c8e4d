package app.security.mfa;

import kotlin.enums.EnumEntries;

public enum BackupMfaType {
   AuthenticatorApp,
   BackupCodes;

   /**
    * values() lists constants in declaration order, so reordering them changes ENTRIES.
    */
   private static final EnumEntries<BackupMfaType> ENTRIES = Fh.a_2.a(values());
}
