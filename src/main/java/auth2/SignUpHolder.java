/*
 * Wraps a non-null SignUpData so that equality, hashing and the string form all delegate to it;
 * signUpCode copies SignUpData.code into a constant when the class initializes.
 */
package auth2;

import signup.SignUpData;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpHolder {
    public static final int signUpCode = SignUpData.code;

    private final SignUpData signUp;

    public SignUpHolder(SignUpData signUp) {
        // A null SignUpData is rejected here, which lets hashCode call the field without a guard.
        Intrinsics.checkNotNullParameter(signUp, "signUp");
        this.signUp = signUp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpHolder)) {
            return false;
        }
        SignUpHolder signUpHolder = (SignUpHolder) other;
        if (!Intrinsics.areEqual(this.signUp, signUpHolder.signUp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.signUp.hashCode();
    }

    @Override
    public String toString() {
        // The label reads SignUp rather than the class name.
        return "SignUp(signUp=" + this.signUp + ")";
    }
}
