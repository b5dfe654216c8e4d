package E5;

import com.auth0.android.jwt.JWT;

import java.util.Date;
import java.util.Map;

/** Alias of com.auth0.android.jwt.JWT under its minified names. */
public class e_2 extends JWT {

    public e_2(String token) {
        super(token);
    }

    public b_2 c(String name) {
        return new b_2(getClaim(name));
    }

    public Date d() {
        return getExpiresAt();
    }

    public Map<String, String> f() {
        return getHeader();
    }

    public Date g() {
        return getIssuedAt();
    }
}
