// Stands for coil3.UriKt: b = Uri$default, j = toUri$default.
package j5

import coil3.Uri
import coil3.toUri
import fetch.FetchResult

object I_2 {
    /**
     * Mask bit 32 builds the Uri without separator; otherwise separator must be non-null, or the
     * !! throws NullPointerException.
     */
    @JvmStatic fun b(scheme: String?, authority: String?, path: String?, query: String?, fragment: String?, separator: String?, mask: Int, marker: Any?): FetchResult =
        FetchResult(if (mask and 32 != 0) Uri(scheme, authority, path, query, fragment) else Uri(scheme, authority, path, query, fragment, separator!!))

    /**
     * Mask bit 1 parses with toUri's own default separator; mask 0 passes the given one.
     */
    @JvmStatic fun j(text: String, separator: String?, mask: Int, marker: Any?): FetchResult =
        FetchResult(if (mask and 1 != 0) text.toUri() else text.toUri(separator!!))
}
