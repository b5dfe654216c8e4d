/*
 * Maps passkey and email-section string ids to field names, some unlike the resource, as the
 * primary action label reads the continue string; the private constructor blocks instances.
 */
package resources;

/** Ids of the strings the passkey screens and the email section name. */
public final class Strings {
    public static final int passkeyTitle = R.string.passkey_title;
    public static final int passkeySubtitle = R.string.passkey_subtitle;
    public static final int passkeyIconDescription = R.string.passkey_icon_description;
    public static final int primaryActionLabel = R.string.continue_label;
    public static final int useAnotherMethodLabel = R.string.use_another_method;
    public static final int EMAIL_SECTION_TITLE = R.string.email_section_title;

    private Strings() {
    }
}
