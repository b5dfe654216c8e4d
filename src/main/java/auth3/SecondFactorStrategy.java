/*
 * Lists four second-factor kinds; entries caches them in declaration order as returned by
 * values().
 */
package auth3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SecondFactorStrategy {
    PHONE_CODE,
    EMAIL_CODE,
    TOTP,
    BACKUP_CODE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
