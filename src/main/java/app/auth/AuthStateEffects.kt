/*
 * Runs one-off side effects for each SignUpState the composable receives. Idle resets the
 * controller, and Error shows a snackbar. Redirect, incomplete, sign-in and success results go to
 * the navigator or the controller, and every branch but Idle and Loading then calls onDismiss. The
 * effect restarts whenever the state or the fallback text changes. Two wrappers forward to it
 * under other names, and observe passes the real property of its Me_2 argument.
 */
@file:JvmName("AuthStateEffects")

package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.R
import kotlinx.coroutines.launch
import t1.Me_2

/**
 * Observes SignUpState and navigates when appropriate.
 */
@Composable
fun AuthStateEffects(
    authState: SessionTaskController,
    state: SignUpState,
    snackbarHostState: SnackbarHostState,
    onAuthComplete: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Resolved here because stringResource is composable and cannot run inside the effect's
    // coroutine.
    val errorFallback = stringResource(R.string.error_fallback_message)

    // The snackbar is launched in this composition scope so it keeps showing after a new state
    // restarts the effect.
    val scope = rememberCoroutineScope()
    // Keying on errorFallback also reruns the effect when the resolved string changes, for example
    // after a locale change.
    LaunchedEffect(state, errorFallback) {
        when (state) {
            SignUpState.Idle -> authState.reset()
            // Loading has no side effect, but the branch keeps the when exhaustive.
            SignUpState.Loading -> Unit
            is SignUpState.Error -> {
                // A null error message falls back to the resource string resolved above.
                val message = state.message ?: errorFallback
                // IMPORTANT: LaunchedEffect is cancelled when the effect re-keys (e.g. state change).
                scope.launch { snackbarHostState.showSnackbar(message) }
                // onDismiss runs straight away, without waiting for the snackbar to close.
                onDismiss()
            }
            is SignUpRedirect -> {
                // Each result branch lets the handler run before onDismiss is called.
                SessionTaskNavigator.navigate(
                    authState = authState,
                    signUp = state.data,
                    onAuthComplete = onAuthComplete,
                )
                onDismiss()
            }
            is SignUpIncomplete -> {
                authState.handleIncomplete(
                    signUp = state.data,
                    onAuthComplete = onAuthComplete,
                )
                onDismiss()
            }
            is AuthTypeSelected -> {
                authState.handleSignIn(state.signIn, onAuthComplete)
                onDismiss()
            }
            is OrganizationSelected -> {
                // Selecting an organization completes the flow directly, with no controller call.
                onAuthComplete()
                onDismiss()
            }
            is SignUpSuccess -> {
                authState.handleSuccess(
                    signUp = state.data,
                    onAuthComplete = onAuthComplete,
                )
                onDismiss()
            }
        }
    }
}

/** [AuthStateEffects] under the name the passkey screens call it. */
@Composable
fun invokeWithUpdatedFlags(
    authState: SessionTaskController,
    state: SignUpState,
    snackbarHostState: SnackbarHostState,
    onAuthComplete: () -> Unit,
    onDismiss: () -> Unit = {},
) = AuthStateEffects(authState, state, snackbarHostState, onAuthComplete, onDismiss)

/** [AuthStateEffects] under the name the "use another method" screen calls it. */
@Composable
fun observe(authState: SessionTaskController, state: SignUpState, snackbarHostState: Me_2, onAuthComplete: () -> Unit, onDismiss: () -> Unit = {}) =
    AuthStateEffects(authState, state, snackbarHostState.real, onAuthComplete, onDismiss)
