/*
 * Builds a key from a fetch result and its file's last-modified time. It does so only when
 * VersionChecks accepts the input, the request's versions flag is on and FetchResultFactory finds
 * a path; otherwise it returns null.
 */
package app.keys;

import util.VersionChecks;

import fetch.FetchResult;
import fetch.FetchResultFactory;

import okio.Path;

import request.Flags;
import request.RequestContext;

/** Computes version-specific keys. */
public final class VersionedKeyer implements Keyer {
  /** Computes a key in the form "input-lastModified" for versioned inputs. */

public final String versionedKey(FetchResult input, RequestContext context) throws java.io.IOException {
  if (VersionChecks.isVersioned(input) && Flags.versionsEnabled(context)) {
    String path = FetchResultFactory.pathOf(input);
    if (path != null) {
      Long lastModified = context.fileSystem().metadata(Path.get(path)).getLastModifiedAtMillis();
      // For input text "a.png" and lastModified 1700 this gives "a.png-1700"; a null Long
      // concatenates as "a.png-null".
      return input + "-" + lastModified;
    }
  }
  return null;

}
  @Override
  public String key(Object input, RequestContext ctx) throws java.io.IOException {
    return versionedKey((FetchResult) input, ctx);
  }
}
