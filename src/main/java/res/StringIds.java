/*
 * Republishes string ids from app.R under camel-case names: the more-menu description and the
 * password screens' title, subtitle, field labels, mismatch message, sign-out-of-other-devices
 * option and reset button. The private constructor keeps it a holder of constants.
 */
package res;

/** Ids of the strings the screens name. */
public final class StringIds {
    public static final int moreMenuDescription = app.R.string.more_menu_description;
    public static final int setNewPasswordTitle = app.R.string.set_new_password_title;
    public static final int resetPasswordSubtitle = app.R.string.reset_password_subtitle;
    public static final int newPasswordLabel = app.R.string.new_password_label;
    public static final int confirmPasswordLabel = app.R.string.confirm_password_label;
    public static final int passwordsDoNotMatch = app.R.string.passwords_do_not_match;
    public static final int signOutOfOtherDevices = app.R.string.sign_out_of_other_devices;
    public static final int resetPasswordButton = app.R.string.reset_password_button;

    private StringIds() {
    }
}
