/*
 * Builds an OutlinedTextField and fills each null parameter with a default: body text style, no
 * visual transformation, and default keyboard options and actions. Border and error colours come
 * from the theme. Label, placeholder and leading icon are composed only when given, and the text
 * under the field is chosen between error and supporting text.
 */
package input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import dimens.Dimens
import theme.AppTheme

/**
 * The text field of the auth screens: an outlined field across the width with its label, an
 * error text under it when in error, the autofill content type and the keyboard settings given.
 */
@Composable
fun InputTextField(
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
) {
    // Read once for the border and error colours below.
    val colors = AppTheme.colors
    // With isError true and errorText "Invalid", "Invalid" shows. With isError true and errorText
    // null, supportingText shows. With isError false, supportingText shows even when errorText is
    // set.
    val below = if (isError && errorText != null) errorText else supportingText
    // A minLines of 1, 0 or less gives a single-line field with minLines clamped to 1, while 3
    // gives a multi-line field at least three lines tall. The content-type semantics are added
    // only when contentType is non-null, and leadingIcon is a drawable resource id sized by
    // Dimens.iconSize in dp.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().then(
            if (contentType != null) Modifier.semantics { this.contentType = contentType } else Modifier,
        ),
        readOnly = readOnly,
        textStyle = textStyle ?: AppTheme.typography.body,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon?.let { { Icon(painterResource(it), null, Modifier.size(Dimens.iconSize().dp)) } },
        trailingIcon = trailingIcon,
        supportingText = below?.let { { Text(it) } },
        isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = minLines <= 1,
        minLines = maxOf(minLines, 1),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.primary,
            unfocusedBorderColor = colors.border,
            errorBorderColor = colors.danger,
            errorSupportingTextColor = colors.danger,
        ),
    )
}
