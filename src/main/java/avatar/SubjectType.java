/*
 * Two subject kinds, USER and ORGANIZATION; entries caches Fh.a_2.a applied to values().
 */
package avatar;

import kotlin.enums.EnumEntries;

public enum SubjectType {
    USER,
    ORGANIZATION;

    private static final EnumEntries entries = Fh.a_2.a(values());
}
