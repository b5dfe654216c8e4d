package h7;

/** A string id held under a minified name; the resource is named after the field. */
public final class b_2 {
    public static final int y2 = app.R.string.y2;

    private b_2() {
    }
}
