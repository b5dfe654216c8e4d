// Stands for androidx.compose.foundation.layout.IntrinsicSize.
package layout

import androidx.compose.foundation.layout.IntrinsicSize

/**
 * Offers only Min; real carries the library value used in layout.
 */
enum class IntrinsicSizeKind(val real: IntrinsicSize) { Min(IntrinsicSize.Min) }
