package res;

/** Ids of the drawables the sign-up steps name. */
public final class Drawables {
    public static final int submitIcon = app.R.drawable.ic_arrow_forward;

    private Drawables() {
    }
}
