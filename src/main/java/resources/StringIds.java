/*
 * Gives the alternative-method screen's title, subtitle and divider ids field names of its own;
 * the private constructor blocks instances.
 */
package resources;

/** Ids of the strings the "use another method" screen names. */
public final class StringIds {
    public static final int titleAlternativeMethods = R.string.use_another_method_title;
    public static final int subtitleAlternativeMethods = R.string.use_another_method_subtitle;
    public static final int dividerText = R.string.divider_or;

    private StringIds() {
    }
}
