/*
 * Copies each string id into a public static final int, so screens reach every id through one
 * class; the private constructor blocks instances from outside.
 */
package res;

/** Ids of the strings the sign-up and profile screens name. */
public final class Strings {
    public static final int submit = app.R.string.submit_label;
    public static final int secondaryAction = app.R.string.secondary_action;
    public static final int passkey_created = app.R.string.passkey_created;
    public static final int passkey_last_used = app.R.string.passkey_last_used;
    public static final int rename = app.R.string.rename;
    public static final int remove = app.R.string.remove;
    public static final int devicesSectionTitle = app.R.string.devices_section_title;

    private Strings() {
    }
}
