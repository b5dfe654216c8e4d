/*
 * Wraps a string unchanged as a fetch result through I_2.j, ignoring the request context.
 */
package fetch;

import j5.I_2;

import x5.n_2;

public final class StringFetcher implements Fetcher {
    public FetchResult fetchString(String str, n_2 context) {
        return I_2.j(str, null, 1, null);
    }

    @Override
    public Object fetch(Object obj, n_2 context) {
        return fetchString((String) obj, context);
    }
}
