/*
 * Renders the sign-up code screen for a phone or email identifier inside a scaffold. The outer
 * composable only wraps the implementation, which sends a code on entry, watches two view model
 * flows, and submits the code once six characters are typed. Back, edit and completion actions all
 * go through the session task controller.
 */
package signupcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.SnackbarHostState
import app.auth.AuthStateEffects
import app.auth.SignUpState
import app.auth.IdentifierState
import app.auth.StateUpdater
import app.authui.PhoneNumberFormatter
import app.resourceids.R
import dimens.AuthDimens
import form.AuthForm
import header.HeaderComponents
import phone.OtpInput
import scaffold.SignUpCodeScaffold
import app.auth.LocalSessionTaskController
import theme.ClerkStyle

/**
 * style reaches only the scaffold, while modifier is forwarded to the form.
 */
@Composable
internal fun SignUpCodeView(
  field: SignUpCodeField,
  modifier: Modifier = Modifier,
  style: ClerkStyle? = null,
  onAuthComplete: () -> Unit,
) {
  SignUpCodeScaffold(style = style) { SignUpCodeViewImpl(field, onAuthComplete, modifier) }
}

/**
 * The default view model comes from viewModel(), so it is kept across recompositions and shared
 * with the nearest owner.
 */
@Composable
private fun SignUpCodeViewImpl(
  field: SignUpCodeField,
  onAuthComplete: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: SignUpCodeViewModel = viewModel(),
) {
  val taskController = LocalSessionTaskController.current
  // uiState may be null and is then treated as SignUpState.Idle; identifierState drives both the
  // input state and the clear-on-typing check.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()
  val identifierState by viewModel.identifierState.collectAsStateWithLifecycle()
  // Remembered so the form keeps one focus target across recompositions.
  val focusRequester = remember { FocusRequester() }

  // Keyed on field, this runs on first composition and again only when the field changes. Resend
  // calls the same sendCode.
  LaunchedEffect(field) { viewModel.sendCode(field) }

  // On completion, resetState and clearError reset the view model's state before control passes to
  // onAuthComplete.
  AuthStateEffects(
    authState = taskController,
    state = uiState ?: SignUpState.Idle,
    snackbarHostState = remember { SnackbarHostState() },
    onAuthComplete = {
      viewModel.resetState()
      viewModel.clearError()
      onAuthComplete()
    },
    onDismiss = { viewModel.resetState() },
  )

  // Phones are shown formatted and emails raw. In the input, any change while identifierState is
  // an error clears it first, and only a code of exactly 6 characters is submitted: "12345" does
  // nothing, "123456" calls submitCode with the field.
  AuthForm(
    label =
      when (field) {
        is SignUpCodeField.Phone -> stringResource(R.string.phone_label)
        is SignUpCodeField.Email -> stringResource(R.string.email_label)
      },
    modifier = modifier,
    focusRequester = focusRequester,
    onBack = { taskController.navigateBack() },
    isLoading = false,
    // Depends on the controller flag that matches the kind of identifier being verified
    canGoBack =
      when (field) {
        is SignUpCodeField.Phone -> !taskController.isPhoneNumberLocked()
        is SignUpCodeField.Email -> !taskController.isEmailAddressLocked()
      },
    formattedIdentifier = if (field is SignUpCodeField.Phone) PhoneNumberFormatter.formatPhoneNumber(field.value) else field.value,
    onEditIdentifier = { taskController.navigateToAuthStartForIdentifierEdit() },
    headerHeight = AuthDimens.headerHeight(),
    content = {
      HeaderComponents.SignUpCodeHeader()
      OtpInput(
        onCodeChange = { code ->
          if (identifierState is IdentifierState.Error) viewModel.clearError()
          if (code.length == 6) viewModel.submitCode(code, field)
        },
        onCodeResend = { viewModel.sendCode(field) },
        state = StateUpdater.toInputState(identifierState),
      )
    },
  )
}
