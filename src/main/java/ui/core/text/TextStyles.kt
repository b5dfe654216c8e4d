package ui.core.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The style made heavier, for names and titles that stand out from the text around them. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = FontWeight.SemiBold)

/** The style of an upper-case section title: medium weight, spaced letters. */
fun TextStyle.sectionTitle(): TextStyle = copy(fontWeight = FontWeight.Medium, letterSpacing = 0.8.sp)
