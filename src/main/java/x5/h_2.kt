// Stands for coil3.request.ImageRequests_androidKt: j = lifecycle.
package x5

import androidx.lifecycle.Lifecycle
import coil3.request.lifecycle

object h_2 {
    @JvmStatic fun j(request: f_2): Lifecycle? = request.real.lifecycle
}
