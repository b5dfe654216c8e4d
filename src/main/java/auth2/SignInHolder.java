/*
 * Wraps a non-null AuthType so that equality, hashing and the string form all delegate to it;
 * signInCode copies AuthType.code into a constant when the class initializes.
 */
package auth2;

import signin.strategy.AuthType;

import kotlin.jvm.internal.Intrinsics;

public final class SignInHolder {
    public static final int signInCode = AuthType.code;

    private final AuthType signIn;

    public SignInHolder(AuthType signIn) {
        // A null AuthType is rejected here, which lets hashCode call the field without a guard.
        Intrinsics.checkNotNullParameter(signIn, "signIn");
        this.signIn = signIn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInHolder)) {
            return false;
        }
        SignInHolder signInHolder = (SignInHolder) other;
        if (!Intrinsics.areEqual(this.signIn, signInHolder.signIn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.signIn.hashCode();
    }

    @Override
    public String toString() {
        // The label reads SignIn rather than the class name.
        return "SignIn(signIn=" + this.signIn + ")";
    }
}
