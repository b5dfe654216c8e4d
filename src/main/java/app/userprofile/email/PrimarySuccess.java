/*
 * Singleton EmailOperation.Result marker; the private constructor keeps INSTANCE the only
 * instance, and equality by type with a fixed hash keeps it value-like.
 */
package app.userprofile.email;

public final class PrimarySuccess implements EmailOperation.Result {
    public static final PrimarySuccess INSTANCE = new PrimarySuccess();

    private PrimarySuccess() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimarySuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 168852582;
    }

    @Override
    public String toString() {
        // VerifiedSuccess prints the same text.
        return "Success";
    }
}
