/*
 * Holds one id, the submit icon from app.R, and is never instantiated.
 */
package res;

/** Ids of the drawables the sign-up screens name. */
public final class Drawables {
    public static final int submitIcon = app.R.drawable.ic_submit;

    private Drawables() {
    }
}
