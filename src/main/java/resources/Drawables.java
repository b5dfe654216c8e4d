/*
 * Two passkey-screen drawable ids, exposed as static fields of a class that cannot be
 * instantiated.
 */
package resources;

/** Ids of the drawables the passkey screens name. */
public final class Drawables {
    public static final int passkeyIcon = R.drawable.ic_passkey;
    public static final int buttonIcon = R.drawable.ic_button_arrow;

    private Drawables() {
    }
}
