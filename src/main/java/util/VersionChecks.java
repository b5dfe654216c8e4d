/*
 * Treats fetched data as versioned only when its scheme is absent or "file" and its path lies
 * outside /android_asset/.
 */
package util;

import fetch.FetchResult;

public final class VersionChecks {
    private VersionChecks() {
    }

    /** Whether the data is a file on the file system, whose modification time versions it. */
    public static boolean isVersioned(FetchResult input) {
        String scheme = input.scheme();
        String path = input.real.getPath();
        return (scheme == null || scheme.equals("file")) && path != null && !path.startsWith("/android_asset/");
    }
}
