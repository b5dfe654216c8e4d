/*
 * Values are dropped and parameter names sorted, so a query b=2&a=1 becomes a&b; a missing host or
 * path adds nothing, and the ? is always appended.
 */
package uris

import android.net.Uri

/** Describes a URI without its values: scheme, host, path and the names of its query parameters. */
class UriShapeFormatter private constructor() {

    fun format(uri: Uri): String =
        "${uri.scheme}://${uri.host.orEmpty()}${uri.path.orEmpty()}?" + uri.queryParameterNames.sorted().joinToString("&")

    companion object {
        @JvmField
        val instance = UriShapeFormatter()
    }
}
