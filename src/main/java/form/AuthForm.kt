/*
 * Adapts a one-field form to AuthFormLayout. It passes label as the title and canGoBack as the
 * back button's visibility, and it disables identifier editing while isLoading is true. The
 * content goes into a full-width column that carries the focus requester.
 */
package form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.layout.AuthFormLayout

/**
 * The auth screen layout for a one-field form: the label is the title, the identifier is shown
 * with its edit button, and the focus requester reaches the form's first input.
 */
@Composable
fun AuthForm(
    label: String,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = FocusRequester(),
    onBack: (() -> Unit)? = null,
    isLoading: Boolean = false,
    canGoBack: Boolean = true,
    formattedIdentifier: String? = null,
    onEditIdentifier: (() -> Unit)? = null,
    headerHeight: Dp = 0.dp,
    content: @Composable () -> Unit,
) = AuthFormLayout(
    title = label,
    modifier = modifier,
    onBack = onBack,
    isLoading = isLoading,
    showBackButton = canGoBack,
    identifier = formattedIdentifier,
    isEditEnabled = !isLoading,
    onEditIdentifier = onEditIdentifier,
    headerHeight = headerHeight,
) {
    // The requester is attached to the column around the content, so requesting focus on it moves
    // focus into that column; a caller needs its own requester to trigger this.
    Column(Modifier.fillMaxWidth().focusRequester(focusRequester)) { content() }
}
