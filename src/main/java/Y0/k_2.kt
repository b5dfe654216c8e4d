// Stands for androidx.compose.foundation.shape.RoundedCornerShapeKt: h = CircleShape.
package Y0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object k_2 {
    /**
     * Returns Compose's shared CircleShape, a RoundedCornerShape with 50 percent corners.
     */
    @JvmStatic fun h(): RoundedCornerShape = CircleShape
}
