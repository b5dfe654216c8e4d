package input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.resourceids.R
import phone.DefaultConfigs

/**
 * The phone number field: the auth text field with the phone keyboard of
 * [DefaultConfigs.getDefaultConfig], the given IME action, and the error under it.
 */
@Composable
@JvmName("PhoneInput")
fun PhoneInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorMessage: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    readOnly: Boolean = false,
    label: String? = null,
) = InputTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    label = label ?: stringResource(R.string.phone_label),
    errorText = errorMessage,
    isError = errorMessage != null,
    readOnly = readOnly,
    contentType = ContentType.PhoneNumber,
    keyboardOptions = DefaultConfigs.getDefaultConfig().options.copy(imeAction = imeAction),
    keyboardActions = keyboardActions,
)
