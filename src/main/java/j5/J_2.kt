// Stands for coil3.Uri_androidKt: b = toCoilUri.
package j5

import coil3.toCoilUri
import fetch.FetchResult

object J_2 {
    /**
     * Converts the Android Uri to coil's Uri, then wraps it in a FetchResult.
     */
    @JvmStatic fun b(uri: android.net.Uri): FetchResult = FetchResult(uri.toCoilUri())
}
