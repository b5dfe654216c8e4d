/*
 * Four avatar sizes from SMALL to X_LARGE; entries caches Fh.a_2.a applied to values().
 */
package avatar;

import kotlin.enums.EnumEntries;

public enum AvatarSize {
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE;

    private static final EnumEntries entries = Fh.a_2.a(values());
}
