/*
 * Implements the token parser by handing the raw string to the Auth0 JWT decoder.
 */
package auth.token;

import androidx.annotation.NonNull;

import com.auth0.android.jwt.JWT;

public final class JwtTokenParser implements TokenParser {

    @NonNull
    @Override
    public JWT parseToken(@NonNull String jwt) {
        return new JWT(jwt);
    }
}
