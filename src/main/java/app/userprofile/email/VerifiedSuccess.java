/*
 * Singleton EmailOperation.Result marker; the private constructor keeps INSTANCE the only
 * instance, and equality by type with a fixed hash keeps it value-like.
 */
package app.userprofile.email;

public final class VerifiedSuccess implements EmailOperation.Result {
    public static final VerifiedSuccess INSTANCE = new VerifiedSuccess();

    private VerifiedSuccess() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifiedSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -919674032;
    }

    @Override
    public String toString() {
        // PrimarySuccess prints the same text.
        return "Success";
    }
}
