/*
 * Same as FileFetcher, but takes the path text from an okio Path's toString.
 */
package fetch;

import j5.I_2;

import okio.Path;

import x5.n_2;

public final class PathFetcher implements Fetcher {
    public FetchResult fetchPath(Path path, n_2 context) {
        return I_2.b("file", null, path.toString(), null, null, null, 58, null);
    }

    @Override
    public Object fetch(Object obj, n_2 context) {
        // The argument must be an okio Path, or the cast throws.
        return fetchPath((Path) obj, context);
    }
}
