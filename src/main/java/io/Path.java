// Stands for okio.Path's companion: toPath = String.toPath$default, giving the real okio.Path.
package io;

public final class Path {
    public static final Companion COMPANION = new Companion();

    private Path() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static okio.Path toPath(Companion companion, String path, boolean normalize, int mask, Object marker) {
            return okio.Path.get(path, (mask & 1) == 0 && normalize);
        }
    }
}
