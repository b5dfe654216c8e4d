// Stands for okhttp3.OkHttpClient; a_2 stands for its Builder (final, so wrapped).
package Qj;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class E_2 extends OkHttpClient {
    E_2(OkHttpClient.Builder builder) {
        super(builder);
    }

    /**
     * Collects settings on a single OkHttp builder. Every setter returns this, so calls chain, and
     * c turns the settings made so far into an E_2.
     */
    public static final class a_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** connectTimeout */
        public a_2 f(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 V(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 Y(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** cookieJar */
        public a_2 g(o_2 cookieJar) {
            builder.cookieJar(cookieJar);
            return this;
        }

        /** cache */
        public a_2 d(c_2 cache) {
            // Passes the Cache held inside the c_2 wrapper.
            builder.cache(cache.cache);
            return this;
        }

        /** build */
        public E_2 c() {
            return new E_2(builder);
        }
    }
}
