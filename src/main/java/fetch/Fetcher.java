/*
 * Turns one input object plus a request context into a fetch result.
 */
package fetch;

import x5.n_2;

public interface Fetcher {
    Object fetch(Object obj, n_2 requestContext);
}
