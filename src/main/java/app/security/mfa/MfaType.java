package app.security.mfa;

import kotlin.enums.EnumEntries;

public enum MfaType {
   PhoneCode,
   AuthenticatorApp,
   BackupCodes;

   /**
    * values() lists constants in declaration order, so reordering them changes ENTRIES.
    */
   private static final EnumEntries<MfaType> ENTRIES = Fh.a_2.a(values());
}
