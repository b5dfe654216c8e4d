/*
 * Re-exports each account-page string id under a field named like its resource, so screens read
 * them from one class; the private constructor blocks instances from outside.
 */
package res.account;

/** Ids of the strings the account page names. */
public final class StringIds {
    public static final int account = app.R.string.account;
    public static final int add_account = app.R.string.add_account;
    public static final int edit_profile = app.R.string.edit_profile;
    public static final int manage_account = app.R.string.manage_account;
    public static final int security = app.R.string.security;
    public static final int sign_out = app.R.string.sign_out;
    public static final int switch_account = app.R.string.switch_account;

    private StringIds() {
    }
}
