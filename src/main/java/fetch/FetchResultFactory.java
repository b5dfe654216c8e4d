/*
 * Reads the path of the Uri inside a FetchResult.
 */
package fetch;

public final class FetchResultFactory {
    private FetchResultFactory() {
    }

    public static String pathOf(FetchResult input) {
        return input.real.getPath();
    }
}
