/*
 * Builds the account security screen, showing a spinner until the view model has loaded and then a
 * scrollable column of optional sections. Each section's visibility flag comes from `Organization`
 * in `UserProfileSecurityScreen` and is passed down unchanged through each layer. A single modal
 * sheet serves every follow-up step. Two pieces of state, whether the sheet is visible and which
 * `MfaAction` it shows, are owned by `UserProfileSecurityMainContent`. Section buttons and the
 * sheet's own callbacks rewrite that pair to move the user from one step to the next.
 */
package app.security.mfa

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import auth.token.Organization
import app.model.Session
import app.security.biometric.BiometricSection
import app.security.delete.AccountDeletionSection
import app.security.method.ViewType
import app.security.passkey.PasskeySection
import app.security.password.PasswordAction
import app.security.password.PasswordSection
import app.security.sessions.SessionRevokeList
import app.security.twofactor.MfaSection
import verify.Mode
import app.ui.R
import app.ui.dimens.dividerThickness
import app.ui.dimens.sheetCornerRadius
import app.ui.navigation.LocalNavigation
import app.ui.snackbar.AppSnackbarHost
import app.ui.theme.AppMaterialTheme
import app.ui.theme.AppTheme
import app.ui.topbar.AppTopBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetContent(
    visible: Boolean,
    bottomSheetType: MfaAction,
    callbacks: BottomSheetCallbacks
) {
    // The sheet state and scope are remembered even while the sheet is hidden, so the dismiss
    // callback built below can still hide the sheet and launch on a live scope.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    if (visible) {
        // The sheet is composed only while `visible` is true, and leaves composition as soon as
        // the caller clears that flag. A swipe or a scrim tap calls `onDismiss` directly, with no
        // explicit `hide()`.
        ModalBottomSheet(
            onDismissRequest = { callbacks.onDismiss() },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
            containerColor = AppTheme.colors.surface,
            scrimColor = AppTheme.colors.shadow.copy(alpha = 0.5f),
        ) {
            // `copy` takes its arguments by position, so every callback except the third is passed
            // through unchanged. The third one is replaced by a hide-then-dismiss version, so
            // closing from inside the sheet animates it away before the caller clears its flag.
            MfaSheetContent(
                bottomSheetType,
                callbacks.copy(
                    callbacks.onClickMfaType, callbacks.onCurrentPasswordEntered,
                    {
                        // Hide the sheet first, then report the dismissal whatever the outcome.
                        scope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // This runs when the hide job finishes or is cancelled, so the
                            // caller's visibility flag is cleared in both cases.
                            callbacks.onDismiss()
                        }
                    },
                    callbacks.onError, callbacks.onAddPhoneNumber, callbacks.onNavigateToBackupCodes, callbacks.onVerify,
                ),
            )
        }
    }
}

@Composable
private fun UserProfileSecurityContent(
    innerPadding: PaddingValues,
    configuration: SecurityContentConfiguration,
    onError: (String?) -> Unit,
    onDeleteAccount: () -> Unit,
    onPasswordAction: (PasswordAction) -> Unit,
    onChooseMfa: () -> Unit
) {
    // The whole column scrolls as one, so a long session list or many enabled sections stay
    // reachable on small screens.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(innerPadding)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each enabled section is followed by a divider. Account deletion is always last and has
        // none, so with every flag off and no active sessions the column is empty.
        if (configuration.isPasswordEnabled) {
            PasswordSection(onPasswordAction = onPasswordAction)
            HorizontalDivider(thickness = dividerThickness, color = AppTheme.computedColors.border)
        }
        if (configuration.isBiometricEnabled) {
            BiometricSection(onError = onError)
            HorizontalDivider(thickness = dividerThickness, color = AppTheme.computedColors.border)
        }
        if (configuration.isPasskeyEnabled) {
            PasskeySection(onError = onError)
            HorizontalDivider(thickness = dividerThickness, color = AppTheme.computedColors.border)
        }
        if (configuration.isMfaEnabled) {
            MfaSection(onChooseMfa = onChooseMfa)
            HorizontalDivider(thickness = dividerThickness, color = AppTheme.computedColors.border)
        }
        // Only list sessions when at least one of them has recorded activity.
        if (configuration.sessions.mapNotNull { it.latestActivity }.isNotEmpty()) {
            // The full list is passed on, including sessions whose `latestActivity` is null. For
            // example, with sessions whose activity is [null, t] the list shows both, while with
            // [null, null] it is not shown at all.
            SessionRevokeList(sessions = configuration.sessions)
            HorizontalDivider(thickness = dividerThickness, color = AppTheme.computedColors.border)
        }
        if (configuration.isDeleteSelfEnabled) {
            AccountDeletionSection(onDeleteAccount = onDeleteAccount)
        }
    }
}

@Composable
private fun UserProfileSecurityMainContent(
    isPasswordEnabled: Boolean,
    isPasskeyEnabled: Boolean,
    isMfaEnabled: Boolean,
    isBiometricEnabled: Boolean,
    isDeleteSelfEnabled: Boolean,
    snackbarHostState: SnackbarHostState,
    sessions: ImmutableList<Session>
) {
    val navigation = LocalNavigation.current
    val scope = rememberCoroutineScope()
    // These two values make up the sheet's whole navigation state. The initial `DeleteAccount`
    // action is never shown until one of the section callbacks sets `mfaSheetVisible` to true.
    var mfaSheetVisible by remember { mutableStateOf(false) }
    var mfaSheetAction by remember { mutableStateOf<MfaAction>(MfaAction.DeleteAccount.INSTANCE) }
    // Resolved once during composition so the non-composable error lambdas below can fall back to
    // it when a null message arrives.
    val defaultErrorMessage = stringResource(R.string.unexpected_error)
    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.security_title),
                backgroundColor = AppTheme.colors.background,
                onBackPressed = { navigation.navigateBack() },
                hasLogo = false,
                hasBackButton = true,
            )
        },
        snackbarHost = {
            AppSnackbarHost(snackbarHostState)
        },
        containerColor = AppTheme.colors.background,
        content = { innerPadding ->
            UserProfileSecurityContent(
                innerPadding = innerPadding,
                configuration = SecurityContentConfiguration(
                    isPasswordEnabled,
                    isPasskeyEnabled,
                    isMfaEnabled,
                    isDeleteSelfEnabled,
                    isBiometricEnabled,
                    sessions
                ),
                onError = { message ->
                    scope.launch {
                        // Each error starts its own coroutine, and `showSnackbar` suspends until
                        // its snackbar is dismissed. Errors that arrive back to back are therefore
                        // shown one after another.
                        snackbarHostState.showSnackbar(message ?: defaultErrorMessage)
                    }
                },
                onDeleteAccount = {
                    mfaSheetVisible = true
                    mfaSheetAction = MfaAction.DeleteAccount.INSTANCE
                },
                onPasswordAction = { action ->
                    mfaSheetVisible = true
                    mfaSheetAction = when (action) {
                        // Adding a password skips the current-password step, so `NewPassword`
                        // starts with a null current password.
                        PasswordAction.Add -> MfaAction.NewPassword(null, PasswordAction.Add)
                        // Resetting first asks for the current password. The second sheet callback
                        // then turns, for example, an entered "abc" into `NewPassword("abc",
                        // Reset)`.
                        PasswordAction.Reset -> MfaAction.CurrentPassword(PasswordAction.Reset)
                    }
                },
                onChooseMfa = {
                    mfaSheetVisible = true
                    mfaSheetAction = MfaAction.ChooseMfa.INSTANCE
                },
            )
            BottomSheetContent(
                visible = mfaSheetVisible,
                bottomSheetType = mfaSheetAction,
                callbacks = BottomSheetCallbacks(
                    { viewType: ViewType ->
                        mfaSheetVisible = false
                        // The false and true writes both land before the next recomposition. The
                        // sheet therefore only sees visible = true and stays open, swapping its
                        // content to the new action instead of closing and reopening.
                        mfaSheetAction = MfaAction.AddMfa(viewType)
                        mfaSheetVisible = true
                    },
                    { password: String, action: PasswordAction ->
                        mfaSheetVisible = true
                        // Only the action changes here, because the sheet is already open. The
                        // entered password is carried forward so the next step has it.
                        mfaSheetAction = MfaAction.NewPassword(password, action)
                    },
                    {
                        // This is the callback that `BottomSheetContent` wraps with `hide()`, so
                        // it runs after the closing animation has finished.
                        mfaSheetVisible = false
                    },
                    { message: String? ->
                        scope.launch {
                            snackbarHostState.showSnackbar(message ?: defaultErrorMessage)
                        }
                    },
                    {
                        mfaSheetVisible = false
                        // This follows the same swap-in-place pattern as the other step changes:
                        // the sheet stays open and only its content changes.
                        mfaSheetAction = MfaAction.AddPhoneNumber.INSTANCE
                        mfaSheetVisible = true
                    },
                    { codes: List<String>, mfaType: MfaType ->
                        mfaSheetVisible = false
                        // The generated codes travel inside the action itself, so the sheet that
                        // shows them needs no separate state.
                        mfaSheetAction = MfaAction.BackupCodes(codes, mfaType)
                        mfaSheetVisible = true
                    },
                    { mode: Mode ->
                        mfaSheetVisible = false
                        mfaSheetAction = MfaAction.Verify(mode)
                        mfaSheetVisible = true
                    },
                ),
            )
        },
    )
}

@Composable
private fun UserProfileSecurityViewContent(
    isPasswordEnabled: Boolean,
    isPasskeyEnabled: Boolean,
    isMfaEnabled: Boolean,
    isBiometricEnabled: Boolean,
    isDeleteSelfEnabled: Boolean,
    snackbarHostState: SnackbarHostState,
    state: UserProfileSecurityViewModel.ViewState,
) {
    val viewState = state
    // `Loading` is matched by type and `Idle` by equality, and both show only the spinner. Every
    // other state, including errors, falls through to the main content.
    if (viewState is UserProfileSecurityViewModel.ViewState.Loading ||
        viewState == UserProfileSecurityViewModel.ViewState.Idle
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // Only `Content` carries sessions. Any other state gets an empty list, which also hides
        // the session section.
        val sessions = (viewState as? UserProfileSecurityViewModel.ViewState.Content)?.sessions
        UserProfileSecurityMainContent(
            isPasswordEnabled = isPasswordEnabled,
            isPasskeyEnabled = isPasskeyEnabled,
            isMfaEnabled = isMfaEnabled,
            isBiometricEnabled = isBiometricEnabled,
            isDeleteSelfEnabled = isDeleteSelfEnabled,
            snackbarHostState = snackbarHostState,
            sessions = (sessions ?: emptyList()).toImmutableList()
        )
    }
}

@Composable
private fun UserProfileSecurityViewImpl(
    viewModel: UserProfileSecurityViewModel = viewModel(),
    isPasswordEnabled: Boolean = false,
    isPasskeyEnabled: Boolean = false,
    isMfaEnabled: Boolean = false,
    isBiometricEnabled: Boolean = false,
    isDeleteSelfEnabled: Boolean = false,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect below is keyed on the message text. A new non-null message shows a snackbar,
    // while the same text arriving again keeps the key unchanged and shows nothing.
    val errorMessage = (state as? UserProfileSecurityViewModel.ViewState.Error)?.message
    LaunchedEffect(errorMessage) {
        if (errorMessage != null) {
            snackbarHostState.showSnackbar(errorMessage)
        }
    }
    // Keyed on `Unit`, so loading starts once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    AppMaterialTheme {
        UserProfileSecurityViewContent(
            isPasswordEnabled = isPasswordEnabled,
            isPasskeyEnabled = isPasskeyEnabled,
            isMfaEnabled = isMfaEnabled,
            isBiometricEnabled = isBiometricEnabled,
            isDeleteSelfEnabled = isDeleteSelfEnabled,
            snackbarHostState = snackbarHostState,
            state = state,
        )
    }
}

@Composable
fun UserProfileSecurityScreen() {
    LaunchedEffect(Unit) {
        // The refresh runs in a coroutine after the first composition, so the flags below are
        // first read from whatever `Organization` holds at that moment.
        Organization.refresh()
    }
    UserProfileSecurityViewImpl(
        isPasswordEnabled = Organization.hasPassword,
        isPasskeyEnabled = Organization.hasPasskey,
        isMfaEnabled = Organization.hasMfa,
        isBiometricEnabled = Organization.hasBiometric,
        isDeleteSelfEnabled = Organization.hasDeleteSelf && Organization.hasCredential.enabled,
    )
}
