@file:JvmName("AuthScaffolds")

package components

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.layout.AuthFormLayout

/** The auth screen layout ([AuthFormLayout]) as the password screens call it. */
@Composable
@JvmName("header")
fun header(
    title: String,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState? = null,
    onBack: (() -> Unit)? = null,
    subtitle: String? = null,
    isLoading: Boolean = false,
    showBackButton: Boolean = true,
    centerAligned: Boolean = false,
    footer: (@Composable () -> Unit)? = null,
    identifier: String? = null,
    isEditEnabled: Boolean = true,
    onEditIdentifier: (() -> Unit)? = null,
    headerHeight: Dp = 0.dp,
    scrollable: Boolean = false,
    content: @Composable () -> Any?,
) = AuthFormLayout(
    title, modifier, snackbarHostState, onBack, subtitle, isLoading, showBackButton, centerAligned, footer,
    identifier, isEditEnabled, onEditIdentifier, headerHeight, scrollable, { content() },
)
