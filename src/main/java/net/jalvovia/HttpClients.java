/*
 * Builds clients from one common builder that sets three timeouts to zero and installs a new
 * CookieJarDelegate. The cached variants add a disk cache in an "http-cache" folder under the
 * context's cache directory. buildDefaultClient and buildClient finish their builders with c().
 * getSharedClient builds one default client on first use and returns that same instance
 * afterwards.
 */
package net.jalvovia;

import Oh.s_2;

import Qj.E_2;
import Qj.c_2;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class HttpClients {
    public static final HttpClients INSTANCE = new HttpClients();
    private static E_2 sharedClient;

    private HttpClients() {}

    public static final E_2 buildDefaultClient() {
        return newClientBuilder().c();
    }

    public static final E_2 buildClient(Context context) {
        s_2.h(context, "context");
        return newCachedClientBuilder(context).c();
    }

    public static final E_2.a_2 newClientBuilder() {
        E_2.a_2 newBuilder = new E_2.a_2();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Each builder gets its own CookieJarDelegate, which has no inner jar until setDelegate is
        // called, so cookie loads return v_2.n() by default.
        return newBuilder
                .f(0L, timeUnit)
                .V(0L, timeUnit)
                .Y(0L, timeUnit)
                .g(new CookieJarDelegate());
    }

    public static final E_2.a_2 newCachedClientBuilder(Context context) {
        s_2.h(context, "context");
        // 10 * 1024 * 1024 = 10,485,760 bytes, which is 10 MiB.
        return newClientBuilderWithCache(context, 10 * 1024 * 1024);
    }

    public static final E_2.a_2 newClientBuilderWithCache(Context context, int cacheSizeBytes) {
        s_2.h(context, "context");
        E_2.a_2 newClientBuilder = newClientBuilder();
        // A size of exactly zero skips the cache and returns the plain builder; any other value,
        // including a negative one, is passed on to c_2.
        if (cacheSizeBytes == 0) {
            return newClientBuilder;
        }
        c_2 okHttpCache = new c_2(new File(context.getCacheDir(), "http-cache"), cacheSizeBytes);
        return newClientBuilder.d(okHttpCache);
    }

    public static final E_2 getSharedClient() {
        E_2 client = sharedClient;
        // Only the first call, or any call while the field is still null, builds a client and
        // stores it.
        if (client == null) {
            client = buildDefaultClient();
            sharedClient = client;
        }
        return client;
    }
}
