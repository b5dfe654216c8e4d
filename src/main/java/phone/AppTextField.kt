package phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import input.InputTextField

/** The auth text field ([InputTextField]) as the profile screens call it. */
@Composable
fun AppTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, label: String? = null) =
    InputTextField(value, onValueChange, modifier, label = label)

/** The auth text field as the passkey rename screen calls it. */
@Composable
fun ClerkTextField(value: String, label: String?, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) =
    AppTextField(value, onValueChange, modifier, label)

/** The phone number field ([input.PhoneInput]) as the add-phone screen calls it. */
@Composable
fun PhoneInput(value: String, onValueChange: (String) -> Unit, errorMessage: String? = null, modifier: Modifier = Modifier) =
    input.PhoneInput(value, onValueChange, modifier, errorMessage)
