package res;

/** Ids of the strings the screens name. */
public final class StringIds {
    public static final int moreMenuDescription = app.R.string.more_menu_description;

    private StringIds() {
    }
}
