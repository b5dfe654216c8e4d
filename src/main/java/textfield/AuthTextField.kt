package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import input.InputTextField

/** The auth text field ([InputTextField]) as the password screens call it. */
@Composable
fun authTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    placeholder: String? = null,
    leadingIcon: Int? = null,
    label: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    isError: Boolean = false,
    readOnly: Boolean = false,
    minLines: Int = 1,
    contentType: ContentType? = null,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) = InputTextField(
    value, onValueChange, modifier, textStyle, placeholder, leadingIcon, label, supportingText, errorText, isError,
    readOnly, minLines, contentType, visualTransformation, keyboardOptions, keyboardActions, trailingIcon,
)
