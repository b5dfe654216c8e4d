// Stands for androidx.compose.material.icons.filled.MoreVertKt: get = the MoreVert icon of a set.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import ui.core.menu.VectorImage

object MoreVertIcon {
    /**
     * Wraps the set's MoreVert vector in a new VectorImage on every call.
     */
    @JvmStatic fun get(set: Icons.Filled): VectorImage = VectorImage(set.MoreVert)
}
