package auth.token;

import androidx.annotation.NonNull;

import E5.e_2;

public final class JwtTokenParser implements TokenParser {

    @NonNull
    @Override
    public e_2 parseToken(@NonNull String jwt) {
        // Parse failures from the constructor reach the caller; unlike TokenResolver's decoding,
        // nothing is caught here.
        return new e_2(jwt);
    }
}
