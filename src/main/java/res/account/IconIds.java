/*
 * Re-exports each account-page icon's drawable id as a static field of the same name; the private
 * constructor leaves the class a holder of constants only.
 */
package res.account;

/** Ids of the icons the account page names. */
public final class IconIds {
    public static final int ic_manage_account = app.R.drawable.ic_manage_account;
    public static final int ic_security = app.R.drawable.ic_security;
    public static final int ic_switch_account = app.R.drawable.ic_switch_account;
    public static final int ic_add_account = app.R.drawable.ic_add_account;
    public static final int ic_sign_out = app.R.drawable.ic_sign_out;

    private IconIds() {
    }
}
