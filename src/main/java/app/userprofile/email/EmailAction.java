package app.userprofile.email;

import Fh.a_2;

import kotlin.enums.EnumEntries;

/**
 * Actions for one email address; entries lists them in declaration order.
 */
public enum EmailAction {
    SetAsPrimary,
    Verify,
    Remove;

    private static final EnumEntries<EmailAction> entries = a_2.a(values());
}
