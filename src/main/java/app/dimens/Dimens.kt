package app.dimens

import androidx.compose.ui.unit.Dp

/** The padding at a screen's left and right edges. */
val horizontalPadding: Dp get() = dimens.Spacing.horizontalPadding()
