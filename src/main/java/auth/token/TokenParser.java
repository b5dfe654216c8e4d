package auth.token;

import androidx.annotation.NonNull;

import E5.e_2;

public interface TokenParser {

    /**
     * Returns a parsed token for a raw JWT string.
     */
    @NonNull
    e_2 parseToken(@NonNull String jwt);
}
