/*
 * Builds a fetch result tagged "file" from a File's path string through I_2.b. The request context
 * is not used.
 */
package fetch;

import j5.I_2;

import java.io.File;

import x5.n_2;

public final class FileFetcher implements Fetcher {
    public FetchResult fetchFile(File file, n_2 context) {
        return I_2.b("file", null, file.getPath(), null, null, null, 58, null);
    }

    @Override
    public Object fetch(Object obj, n_2 context) {
        // fetch casts blindly, so callers must pass a File.
        return fetchFile((File) obj, context);
    }
}
