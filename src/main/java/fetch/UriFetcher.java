/*
 * Hands a Uri straight to J_2.b for its fetch result and ignores the request context.
 */
package fetch;

import android.net.Uri;

import j5.J_2;

import x5.n_2;

public final class UriFetcher implements Fetcher {
    public FetchResult fetchUri(Uri uri, n_2 context) {
        return J_2.b(uri);
    }

    @Override
    public Object fetch(Object obj, n_2 context) {
        return fetchUri((Uri) obj, context);
    }
}
