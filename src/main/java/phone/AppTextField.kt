package phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import input.InputTextField

/** The auth text field ([InputTextField]) as the profile screens call it. */
@Composable
fun AppTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, label: String? = null) =
    InputTextField(value, onValueChange, modifier, label = label)
