/*
 * Contract for turning a raw JWT string into a decoded JWT object.
 */
package auth.token;

import androidx.annotation.NonNull;

import com.auth0.android.jwt.JWT;

public interface TokenParser {

    @NonNull
    JWT parseToken(@NonNull String jwt);
}
