// Stands for okhttp3.CookieJar: a = saveFromResponse, c = loadForRequest, on wrapped urls and cookies.
package Qj;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Implementers write a and c on wrapped types. The default methods convert OkHttp's cookies and
 * URLs to and from n_2 and z_2 in both directions.
 */
public interface o_2 extends CookieJar {
    void a(z_2 url, List cookies);

    List c(z_2 url);

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<n_2> wrapped = new ArrayList<>();
        for (Cookie cookie : cookies) {
            wrapped.add(new n_2(cookie));
        }
        a(new z_2(url), wrapped);
    }

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Object cookie : c(new z_2(url))) {
            // Every element returned by c must be an n_2, or the cast throws ClassCastException;
            // an empty list sends no cookies.
            cookies.add(((n_2) cookie).cookie);
        }
        return cookies;
    }
}
