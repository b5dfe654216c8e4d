// Stands for okio.Path (final, so wrapped).
package kk;

import okio.Path;

public final class P_2 {
    private final Path path;

    public P_2(Path path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
