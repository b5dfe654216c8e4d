package res;

/** Ids of the strings the sign-up screens name. */
public final class Strings {
    public static final int submit = app.R.string.submit_label;
    public static final int secondaryAction = app.R.string.secondary_action;

    private Strings() {
    }
}
