/*
 * Fallback resolver: resolve never reads its argument, so any issue, or null, yields
 * FixStatus.Unknown.
 */
package app.knownissue;

/**
 * Knows no other source of fix information, so every issue it is asked about is Unknown.
 */
public final class DefaultFixResolver implements FixResolver {
    @Override
    public FixStatus resolve(KnownIssue input) {
        return FixStatus.Unknown;
    }
}
