// Stands for androidx.compose.ui.layout.MeasureResult.
package s2

import androidx.compose.ui.layout.MeasureResult

/**
 * Delegates all MeasureResult members to real; the constructor is module-internal.
 */
class S_2 internal constructor(real: MeasureResult) : MeasureResult by real
