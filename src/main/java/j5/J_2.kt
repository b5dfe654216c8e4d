// Stands for coil3.Uri_androidKt: b = toCoilUri.
package j5

import coil3.toCoilUri

object J_2 {
    @JvmStatic fun b(uri: android.net.Uri): H_2 = H_2(uri.toCoilUri())
}
