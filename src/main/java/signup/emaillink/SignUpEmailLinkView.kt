/*
 * Renders the "check your email" screen shown after an email link is requested, for either sign-up
 * or sign-in. The public entry wraps the private implementation in AuthScaffold. The
 * implementation tells the view model which address a sign-in uses, sends the link once on first
 * composition, and forwards every host resume to the view model. It passes the view model's state
 * to AuthStateEffects, which owns completion and dismissal. A single remembered snackbar host is
 * shared by those effects, the form layout and the open-email-app button.
 */
package signup.emaillink

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AuthStateEffects
import app.authui.EmailAppLauncher
import config.ServerConfig
import app.components.AuthButton
import app.components.AuthTextButton
import app.components.ButtonConfig
import app.components.ButtonConfigDefaults
import app.dimens.horizontalPadding
import app.layout.AuthFormLayout
import app.auth.LocalSessionTaskController
import app.resourceids.R
import app.scaffold.AuthScaffold
import app.spacing.Spacers
import app.theme.AuthTheme
import kotlinx.coroutines.launch

/**
 * Observes the host lifecycle and calls [onResume] each time it reaches the
 * `RESUMED` state. Observation is removed when the calling composable leaves composition.
 */
@Composable
private fun ObserveSignUpEmailLinkHostResume(onResume: () -> Unit) {
  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on the owner and callback, so a change to either removes the old observer and registers
  // a new one.
  DisposableEffect(lifecycleOwner, onResume) {
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME) onResume()
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
  }
}

@Composable
private fun OpenEmailAppButton(snackbarHostState: SnackbarHostState) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  // Both strings are resolved during composition because stringResource is composable and cannot
  // be called inside the onClick lambda.
  val cannotOpenEmailApp = stringResource(R.string.cannot_open_email_app)
  val resendLabel = stringResource(R.string.open_email_app)
  AuthButton(
    text = resendLabel,
    onClick = {
      val opened = EmailAppLauncher.INSTANCE.openEmailApp(context)
      if (!opened) {
        // showSnackbar suspends, so it runs in a coroutine. The coroutine is tied to this
        // composable and is cancelled if the composable leaves composition. It only runs when the
        // launcher reports that no email app could be opened.
        scope.launch {
          snackbarHostState.showSnackbar(
            message = cannotOpenEmailApp,
            duration = SnackbarDuration.Short,
          )
        }
      }
    },
    modifier = Modifier.fillMaxWidth(),
    buttonConfig =
      ButtonConfigDefaults.buttonConfig(ButtonConfig.Variant.Secondary, ButtonConfig.Size.High),
  )
}

/**
 * With the default signIn of false, the screen treats the address as a sign-up. A null theme is
 * passed to AuthScaffold unchanged.
 */
@Composable
public fun SignUpEmailLinkView(
  emailAddress: String,
  modifier: Modifier = Modifier,
  theme: AuthTheme? = null,
  signIn: Boolean = false,
  onAuthComplete: () -> Unit,
) {
  AuthScaffold(theme = theme) {
    SignUpEmailLinkViewImpl(
      emailAddress = emailAddress,
      modifier = modifier,
      signIn = signIn,
      onAuthComplete = onAuthComplete,
    )
  }
}

@Composable
private fun SignUpEmailLinkViewImpl(
  emailAddress: String,
  modifier: Modifier = Modifier,
  viewModel: SignUpEmailLinkViewModel = viewModel(),
  signIn: Boolean,
  onAuthComplete: () -> Unit,
) {
  // A sign-in's link goes to its email address; a sign-up's to the address of the sign-up.
  viewModel.signInAddress = emailAddress.takeIf { signIn }

  val sessionTaskController = LocalSessionTaskController.current
  // Remembered so the same host survives recomposition and any queued snackbar is not lost.
  val snackbarHostState = remember { SnackbarHostState() }
  // Collection pauses while the lifecycle is below STARTED and resumes afterwards, so the value
  // seen after a resume is the latest.
  val state by viewModel.state.collectAsStateWithLifecycle()

  // Send the email link once on mount.
  LaunchedEffect(Unit) { viewModel.sendLink() }

  // Notify the view model whenever the host resumes.
  ObserveSignUpEmailLinkHostResume(viewModel::onHostResumed)

  // Dismissing an error calls resetState on the view model, clearing the state these effects react
  // to.
  AuthStateEffects(
    authState = sessionTaskController,
    state = state,
    snackbarHostState = snackbarHostState,
    onAuthComplete = onAuthComplete,
    onDismiss = viewModel::resetState,
  )

  // If ServerConfig.appName is "Foo", the subtitle uses the app-specific string with "Foo"; if it
  // is null, the generic subtitle is used. Editing the identifier is disabled while the session
  // controller is loading.
  AuthFormLayout(
    stringResource(R.string.check_your_email),
    modifier,
    snackbarHostState,
    sessionTaskController::navigateBack,
    ServerConfig.appName?.let { stringResource(R.string.email_link_subtitle_for_app, it) }
      ?: stringResource(R.string.email_link_subtitle),
    false,
    identifier = emailAddress,
    isEditEnabled = !sessionTaskController.isLoading,
    onEditIdentifier = sessionTaskController::navigateToAuthStartForIdentifierEdit,
  ) {
    OpenEmailAppButton(snackbarHostState = snackbarHostState)
    Spacers.Vertical()
    Row(
      modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Calls the same sendLink that runs on first composition, so each tap requests another link.
      AuthTextButton(text = stringResource(R.string.send_again), onClick = viewModel::sendLink)
      AuthTextButton(
        text = stringResource(R.string.back),
        onClick = sessionTaskController::navigateBack,
      )
    }
  }
}
