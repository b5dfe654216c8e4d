/*
 * Runs the sign-in and sign-up screens as a Navigation 3 back stack steered by a
 * SessionTaskController. AuthFlow keeps the stack, provides the controller through
 * LocalSessionTaskController, and shows only the top entry. Screens share the typed email and
 * password held on the controller. Each screen starts its network work through submit, which sets
 * isLoading so ContinueButton disables itself. After each successful request, refreshClient
 * reloads the session record into ServerConfig, and later steps read the sign-in id from that
 * record.
 */
package app.auth

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberDecoratedNavEntries
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.savedstate.serialization.SavedStateConfiguration
import app.R
import app.generictypes.ApiResult
import app.generictypes.errorMessage
import client.SessionRecord
import config.ServerConfig
import errors.ErrorBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import navigation.AuthDestination
import alternativemethods.SignInFactorAlternativeMethodsView.SignInFactorAlternativeMethodsView
import network.paginated.AppConfig
import signup.emaillink.SignUpEmailLinkDestination
import signup.emaillink.SignUpEmailLinkView
import signupcode.SignUpCodeView
import app.collectfield.SignUpCollectFieldViewKt
import auth.resetpassword.SignInSetNewPasswordViewKt
import ui.signin.passkey.SignInFactorOnePasskeyViewKt.SignInFactorOnePasskeyView
import ui.signin.passkey.SignInFactorTwoPasskeyViewKt.SignInFactorTwoPasskeyView

/** The first screen: it takes the identifier and starts a sign-in, or a sign-up for an unknown one. */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.AuthStart")
data object AuthStart : AuthDestination

/**
 * Every key pushed onto the back stack must be registered here as a NavKey subclass. The stack is
 * saved and restored through this polymorphic module, and kotlinx.serialization rejects
 * unregistered subclasses.
 */
private val destinations = SavedStateConfiguration {
    serializersModule = SerializersModule {
        polymorphic(NavKey::class) {
            subclass(AuthStart::class, AuthStart.serializer())
            subclass(SignInFactorOne::class, SignInFactorOne.serializer())
            subclass(SignInFactorTwo::class, SignInFactorTwo.serializer())
            subclass(SignInFactorOneUseAnotherMethod::class, SignInFactorOneUseAnotherMethod.serializer())
            subclass(SignInFactorTwoUseAnotherMethod::class, SignInFactorTwoUseAnotherMethod.serializer())
            subclass(SignInClientTrust::class, SignInClientTrust.serializer())
            subclass(SignInForgotPassword::class, SignInForgotPassword.serializer())
            subclass(SignInGetHelpDestination::class, SignInGetHelpDestination.serializer())
            subclass(SignInSetNewPasswordDestination::class, SignInSetNewPasswordDestination.serializer())
            subclass(SessionTaskMfa::class, SessionTaskMfa.serializer())
            subclass(SessionTaskResetPassword::class, SessionTaskResetPassword.serializer())
            subclass(SignUpCodeDestination::class, SignUpCodeDestination.serializer())
            subclass(SignUpCollectFieldDestination::class, SignUpCollectFieldDestination.serializer())
            subclass(SignUpEmailLinkDestination::class, SignUpEmailLinkDestination.serializer())
        }
    }
}

/**
 * The auth flow: a back stack of [AuthDestination]s, each shown by its screen. [mode] "signIn"
 * only signs in, "signUp" only signs up, anything else signs in and falls back to a sign-up.
 */
@Composable
fun AuthFlow(mode: String?, onAuthComplete: () -> Unit, onExit: () -> Unit) {
    val backStack = rememberNavBackStack(destinations, AuthStart)
    // Keyed on backStack, so one controller lasts as long as the stack, along with the email,
    // password and loading flag it holds. The onExit captured here comes from the composition that
    // created it.
    val controller = remember(backStack) { SessionTaskController(backStack, AuthStart, onExit) }
    // Assigned on every recomposition instead of inside remember, so a new mode reaches the
    // existing controller without replacing it.
    controller.mode = mode
    // System back calls navigateBack, the same call as the Back button in AuthColumn.
    BackHandler { controller.navigateBack() }
    // The device's credential manager (passkeys, Google One Tap) shows its UI over this activity.
    ServerConfig.currentActivity = LocalActivity.current
    // The saveable state holder decorator keeps rememberSaveable state separately for each
    // back-stack entry.
    val entries = rememberDecoratedNavEntries(
        backStack,
        listOf(rememberSaveableStateHolderNavEntryDecorator()),
        entryProvider {
            entry<AuthStart> { AuthStartView(mode, onAuthComplete) }
            // The screen is chosen by the factor's type string. A passkey factor gets its own
            // screen. An email_link factor uses the typed email when the factor has no identifier.
            // Every other type goes to SignInFactorOneView, which only builds a form for password.
            entry<SignInFactorOne> {
                when (it.factor.type) {
                    "passkey" -> SignInFactorOnePasskeyView(it.factor, null, null, onAuthComplete, currentComposer, 0, 6)
                    "email_link" -> SignUpEmailLinkView(it.factor.identifier ?: controller.email, signIn = true, onAuthComplete = onAuthComplete)
                    else -> SignInFactorOneView(it, onAuthComplete)
                }
            }
            // A second factor other than passkey has no screen here, so it shows the
            // unsupported-factor text under the password title.
            entry<SignInFactorTwo> {
                if (it.factor.type == "passkey") {
                    // 6 is binary 110, marking the second and third arguments (the two nulls) as
                    // defaulted. The first-factor passkey call above uses the same mask.
                    SignInFactorTwoPasskeyView(it.factor, null, null, onAuthComplete, currentComposer, 0, 6)
                } else {
                    AuthColumn(stringResource(R.string.enter_password_title), controller.email, null) {
                        Text(stringResource(R.string.unsupported_factor, it.factor.type))
                    }
                }
            }
            // 10 is binary 1010, setting bits 1 and 3. The two nulls take their defaults, while
            // the factor and the boolean are passed. The two alternative-method entries differ
            // only in that boolean: false here, true below.
            entry<SignInFactorOneUseAnotherMethod> {
                SignInFactorAlternativeMethodsView(it.currentFactor, null, false, null, onAuthComplete, currentComposer, 0, 10)
            }
            entry<SignInFactorTwoUseAnotherMethod> {
                SignInFactorAlternativeMethodsView(it.currentFactor, null, true, null, onAuthComplete, currentComposer, 0, 10)
            }
            entry<SignUpCollectFieldDestination> {
                // The Java screen takes its composer and flags itself; 12 leaves modifier and footer to their defaults.
                SignUpCollectFieldViewKt.SignUpCollectFieldView(it.field, onAuthComplete, Modifier, null, currentComposer, 0, 12)
            }
            // The Java screens take their composer and flags; defaults 3 leaves modifier and appearance to theirs.
            entry<SignInForgotPassword> { ForgotPasswordView() }
            entry<SignInSetNewPasswordDestination> { SignInSetNewPasswordViewKt.signInSetNewPasswordView(Modifier, null, onAuthComplete, currentComposer, 0, 3) }
            entry<SessionTaskResetPassword> { SignInSetNewPasswordViewKt.sessionTaskResetPasswordView(Modifier, null, onAuthComplete, currentComposer, 0, 3) }
            entry<SignUpCodeDestination> { SignUpCodeView(it.field, onAuthComplete = onAuthComplete) }
            entry<SignUpEmailLinkDestination> { SignUpEmailLinkView(it.emailAddress, onAuthComplete = onAuthComplete) }
        },
    )
    // Every screen, AuthColumn and ContinueButton reads the controller from this provider. Entry
    // content is composed inside it, so the lookups succeed.
    CompositionLocalProvider(LocalSessionTaskController provides controller) {
        // Only the top entry is composed. entries.last() throws on an empty list, so the stack
        // must hold at least one key while AuthFlow is shown.
        entries.last().Content()
    }
}

@Composable
private fun AuthStartView(mode: String?, onAuthComplete: () -> Unit) {
    val controller = LocalSessionTaskController.current
    // This scope belongs to the screen's composition, so leaving the screen cancels a request that
    // submit has started.
    val scope = rememberCoroutineScope()
    var error by remember { mutableStateOf<String?>(null) }
    AuthColumn(stringResource(R.string.auth_start_title), stringResource(R.string.auth_start_subtitle), error) {
        // The field writes straight into the controller. The typed email therefore outlives this
        // screen and appears as the subtitle on the factor screens.
        OutlinedTextField(
            value = controller.email,
            onValueChange = { controller.email = it },
            label = { Text(stringResource(R.string.email_address)) },
            modifier = Modifier.fillMaxWidth(),
        )
        ContinueButton(controller) {
            controller.submit(scope) {
                error = null
                val identifier = controller.email.trim()
                // In signUp mode no sign-in is created. signIn stays null, neither of the first
                // two branches below matches, and control falls through to the sign-up.
                val signIn = if (mode == "signUp") null else AppConfig.signInApi.create(mapOf("identifier" to identifier))
                // Runs whether or not the create call succeeded, so ServerConfig holds the sign-in
                // before SignInFactorOne reads its id.
                refreshClient()
                when {
                    // Uses the first factor the server lists; first() throws if that list is
                    // empty.
                    signIn is ApiResult.Success -> controller.navigate(SignInFactorOne(signIn.value.supportedFirstFactors.first()))
                    // Example: with mode null and a failure carrying form_identifier_not_found,
                    // this condition is false, so the email goes on to sign-up. With mode signIn,
                    // the same failure is shown as the error. Any other failure code is shown in
                    // either mode.
                    signIn is ApiResult.Failure && (mode == "signIn" || !identifierNotFound(signIn)) -> error = signIn.errorMessage()
                    else -> when (val signUp = AppConfig.authApi().create(mapOf("email_address" to identifier))) {
                        is ApiResult.Success -> refreshClient().also { controller.handleSignUp(signUp.value, onAuthComplete = onAuthComplete) }
                        is ApiResult.Failure -> error = signUp.errorMessage()
                    }
                }
            }
        }
    }
}

/** Reads the client again, so the flow sees the sign-in, sign-up or session the last request made. */
internal suspend fun refreshClient() {
    (SessionRecord.fetch() as? ApiResult.Success)?.let { ServerConfig.updateSessionRecord(it.value) }
}

/**
 * Runs block on the screen's scope with isLoading true. The finally block clears the flag even
 * when block throws or the job is cancelled, so the button becomes usable again.
 */
private fun SessionTaskController.submit(scope: CoroutineScope, block: suspend () -> Unit) {
    scope.launch {
        isLoading = true
        try {
            block()
        } finally {
            isLoading = false
        }
    }
}

/**
 * True only when the failure carries an ErrorBody whose errors include form_identifier_not_found.
 * Another error type, a null error list or other codes all give false, because the nullable result
 * is compared with true.
 */
private fun identifierNotFound(failure: ApiResult.Failure) =
    (failure.error as? ErrorBody)?.errors?.any { it.code == "form_identifier_not_found" } == true

/** The first factor: a password is checked here; the passkey and other methods have their own screens. */
@Composable
private fun SignInFactorOneView(destination: SignInFactorOne, onAuthComplete: () -> Unit) {
    val controller = LocalSessionTaskController.current
    val scope = rememberCoroutineScope()
    var error by remember { mutableStateOf<String?>(null) }
    // Only the password strategy gets a form. Any other type shows the unsupported-factor text.
    val strategy = destination.factor.type
    AuthColumn(stringResource(R.string.enter_password_title), controller.email, error) {
        if (strategy != "password") {
            Text(stringResource(R.string.unsupported_factor, strategy))
            // Exits only the content lambda, so AuthColumn still draws the back button, title and
            // subtitle.
            return@AuthColumn
        }
        OutlinedTextField(
            value = controller.password,
            onValueChange = { controller.password = it },
            label = { Text(stringResource(R.string.password)) },
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        ContinueButton(controller) {
            controller.submit(scope) {
                // The sign-in id comes from the session record that refreshClient stored. orEmpty
                // sends an empty string instead of null when there is no sign-in.
                val result = AppConfig.signInApi.attemptFirstFactor(
                    ServerConfig.sessionRecord.authType?.id.orEmpty(), mapOf("strategy" to "password", "password" to controller.password),
                )
                when (result) {
                    is ApiResult.Success -> {
                        // Cleared only on success, so after a failed attempt the typed password
                        // stays in the field.
                        controller.password = ""
                        refreshClient()
                        controller.handleSignIn(result.value, onAuthComplete)
                    }
                    is ApiResult.Failure -> error = result.errorMessage()
                }
            }
        }
        // The link appears only when the current sign-in lists the reset-code factor among its
        // first factors, as read from the last refreshed record.
        if (ServerConfig.sessionRecord.authType?.supportedFirstFactors.orEmpty().any { it.type == RESET_CODE }) {
            TextButton(onClick = { controller.navigate(SignInForgotPassword) }) { Text(stringResource(R.string.forgot_password)) }
        }
    }
}

/**
 * Used both to check whether reset is offered and as the strategy sent when preparing and
 * attempting the code.
 */
private const val RESET_CODE = "reset_password_email_code"

/** Forgot password: the emailed reset code, then the first-commit screen that sets the new password. */
@Composable
private fun ForgotPasswordView() {
    val controller = LocalSessionTaskController.current
    val scope = rememberCoroutineScope()
    var error by remember { mutableStateOf<String?>(null) }
    var code by remember { mutableStateOf("") }
    // LaunchedEffect is keyed on this id, so the code is requested when the screen is entered and
    // again only if the id changes.
    val signInId = ServerConfig.sessionRecord.authType?.id.orEmpty()
    // Only a failed prepare shows an error. A successful one leaves the screen waiting for the
    // code.
    LaunchedEffect(signInId) {
        (AppConfig.signInApi.prepareFirstFactor(signInId, mapOf("strategy" to RESET_CODE)) as? ApiResult.Failure)?.let { error = it.errorMessage() }
    }
    AuthColumn(stringResource(R.string.reset_code_title), stringResource(R.string.reset_code_subtitle, controller.email), error) {
        OutlinedTextField(value = code, onValueChange = { code = it }, label = { Text(stringResource(R.string.reset_code)) }, modifier = Modifier.fillMaxWidth())
        ContinueButton(controller) {
            controller.submit(scope) {
                // On success the client is refreshed before navigating, so the set-new-password
                // screen reads the updated sign-in.
                when (val result = AppConfig.signInApi.attemptFirstFactor(signInId, mapOf("strategy" to RESET_CODE, "code" to code))) {
                    is ApiResult.Success -> refreshClient().also { controller.navigate(SignInSetNewPasswordDestination) }
                    is ApiResult.Failure -> error = result.errorMessage()
                }
            }
        }
    }
}

/**
 * Shared layout for every screen: back button, title, subtitle, the screen's content, and then the
 * error in the theme's error colour. A null error adds nothing, and the column scrolls so long
 * content stays reachable.
 */
@Composable
private fun AuthColumn(title: String, subtitle: String, error: String?, content: @Composable () -> Unit) {
    val controller = LocalSessionTaskController.current
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = controller::navigateBack) { Text(stringResource(R.string.back)) }
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        content()
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/**
 * All screens read the same isLoading, so while any submit is running this button is disabled,
 * which blocks repeat taps.
 */
@Composable
private fun ContinueButton(controller: SessionTaskController, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = !controller.isLoading, modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.continue_label))
    }
}
