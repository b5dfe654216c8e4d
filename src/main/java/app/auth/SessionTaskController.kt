/*
 * Holds one auth flow's navigation and shared input. Screens push AuthDestination keys onto the
 * caller's backStack, and going back pops it or calls onExit once only the first screen is left.
 * After each server reply, handleSignIn and handleSignUp pick the next screen from the reply's
 * status, missing fields and unverified identifiers. LocalSessionTaskController hands the one
 * controller to the flow's composables.
 */
package app.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavKey
import app.collectfield.CollectField
import config.ServerConfig
import navigation.AuthDestination
import signin.strategy.AuthType
import signup.SignUpData
import signup.emaillink.SignUpEmailLinkDestination
import signupcode.SignUpCodeField

/**
 * Drives the auth flow: the back stack of its screens, the values the user typed that more than
 * one screen shows, and where a sign-up goes next.
 */
class SessionTaskController(
    private val backStack: MutableList<NavKey>,
    private val start: AuthDestination,
    private val onExit: () -> Unit = {},
) {
    // These are Compose state, so screens reading them recompose when one changes. They outlive
    // each screen, so a value typed on one screen shows on the next.
    var email by mutableStateOf("")
    var password by mutableStateOf("")
    var phone by mutableStateOf("")
    var username by mutableStateOf("")
    var isLoading by mutableStateOf(false)
    var newPassword by mutableStateOf("")
    var confirmPassword by mutableStateOf("")

    /** The flow's mode prop ("signIn", "signUp" or other), as [AuthModes.from] reads it. */
    var mode: String? = null

    fun navigate(destination: AuthDestination) {
        backStack.add(destination)
    }

    /** An identifier is locked when the flow cannot go back to the first screen to change it. */
    fun isEmailAddressLocked(): Boolean = start !is AuthStart

    fun isPhoneNumberLocked(): Boolean = start !is AuthStart

    /** Leaves the current screen; on the first one the flow itself is left. */
    fun navigateBack() {
        // Example: [start, code] becomes [start]. A stack holding only [start], or an empty one,
        // calls onExit and is left as it is.
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex) else onExit()
    }

    /** Back to the first screen, keeping the identifier typed there so it can be edited. */
    fun navigateToAuthStartForIdentifierEdit() {
        // Only the back stack is rebuilt: email, phone and the other typed values are kept, and
        // start becomes the only screen.
        backStack.clear()
        backStack.add(start)
    }

    fun reset() {
        isLoading = false
    }

    /**
     * A finished sign-up completes the flow; one still in progress goes to the screen of its first
     * missing field, then to the verification of its email address ([emailStrategy], if given,
     * else the first the server supports: a code or a link) and of its phone number.
     */
    fun handleSignUp(signUp: SignUpData, emailStrategy: String? = null, onAuthComplete: () -> Unit) {
        // firstNotNullOfOrNull skips names that forApiField does not know. For missingFields [an
        // unknown name, "password"], Password is collected.
        val missing = signUp.missingFields.firstNotNullOfOrNull { CollectField.forApiField(it) }
        val email = signUp.emailAddress
        val next = when {
            // The branches run in order: completion, a missing field, email verification, then
            // phone verification. When none applies, nothing is navigated.
            signUp.status == "complete" -> return onAuthComplete()
            missing != null -> SignUpCollectFieldDestination(missing)
            "email_address" in signUp.unverifiedFields && email != null ->
                if ((emailStrategy ?: signUp.verifications["email_address"]?.supportedStrategies?.firstOrNull()) == "email_link") {
                    SignUpEmailLinkDestination(email)
                } else {
                    SignUpCodeDestination(SignUpCodeField.Email(email))
                }
            "phone_number" in signUp.unverifiedFields && signUp.phoneNumber != null ->
                SignUpCodeDestination(SignUpCodeField.Phone(signUp.phoneNumber))
            else -> return
        }
        // When the top of the stack already equals next, nothing is pushed, so repeated calls for
        // one sign-up state do not stack the same screen twice.
        if (backStack.lastOrNull() != next) navigate(next)
    }

    companion object {
        /** handleSignUp with its defaulted arguments (mask 2 = [emailStrategy] left out), as Java calls it. */
        @JvmStatic
        @JvmName("handleSignUp\$default")
        fun handleSignUpDefault(controller: SessionTaskController, signUp: SignUpData, emailStrategy: Any?, onAuthComplete: () -> Unit, mask: Int, marker: Any?) =
            controller.handleSignUp(signUp, if (mask and 2 != 0) null else emailStrategy as String?, onAuthComplete)
    }

    /**
     * A complete sign-in completes the flow, or opens the task its new session waits for; one that
     * needs a second factor goes to the first the server supports.
     */
    fun handleSignIn(signIn: AuthType, onAuthComplete: () -> Unit) {
        // Statuses other than these two change nothing. "complete" finishes at once unless the
        // active session has a task keyed "reset-password". A second factor that is needed but has
        // no supported factor navigates nowhere.
        when (signIn.status) {
            "complete" ->
                if (ServerConfig.activeSession()?.tasks.orEmpty().any { it.key == "reset-password" }) navigate(SessionTaskResetPassword) else onAuthComplete()
            "needs_second_factor" -> signIn.supportedSecondFactors.firstOrNull()?.let { navigate(SignInFactorTwo(it)) }
        }
    }

    // Both go through handleSignUp without an email strategy, so the server's first supported
    // strategy decides.
    fun handleIncomplete(signUp: SignUpData, onAuthComplete: () -> Unit) = handleSignUp(signUp, onAuthComplete = onAuthComplete)

    fun handleSuccess(signUp: SignUpData, onAuthComplete: () -> Unit) = handleSignUp(signUp, onAuthComplete = onAuthComplete)
}

/** Takes the flow where a server redirect of a sign-up leads. */
object SessionTaskNavigator {
    fun navigate(authState: SessionTaskController, signUp: SignUpData, onAuthComplete: () -> Unit) =
        authState.handleSignUp(signUp, onAuthComplete = onAuthComplete)
}

/**
 * As a static local, providing a new controller recomposes all the provided content. Reading it
 * with no provider throws IllegalStateException.
 */
val LocalSessionTaskController = staticCompositionLocalOf<SessionTaskController> {
    error("No SessionTaskController: the screen is shown outside the auth flow")
}
