package fetch;

import j5.H_2;
import j5.I_2;

import kk.P_2;

import x5.n_2;

public final class PathFetcher implements Fetcher {
    public H_2 fetchPath(P_2 path, n_2 context) {
        // Same as FileFetcher, but the path text comes from toString.
        return I_2.b("file", null, path.toString(), null, null, null, 58, null);
    }

    @Override
    public Object fetch(Object obj, n_2 context) {
        return fetchPath((P_2) obj, context);
    }
}
