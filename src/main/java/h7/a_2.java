package h7;

/** A drawable id held under a minified name; the resource is named after the field. */
public final class a_2 {
    public static final int w = app.R.drawable.w;

    private a_2() {
    }
}
