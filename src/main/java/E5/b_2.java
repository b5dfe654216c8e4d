package E5;

import com.auth0.android.jwt.Claim;

/** Alias of com.auth0.android.jwt.Claim under its minified names. */
public final class b_2 {

    private final Claim claim;

    b_2(Claim claim) {
        this.claim = claim;
    }

    public String asString() {
        return claim.asString();
    }

    public <T> T a(Class<T> type) {
        return claim.asObject(type);
    }
}
