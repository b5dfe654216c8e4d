/*
 * Filters a sign-in's factor lists and posts a password reset. Alternatives drop the current
 * factor by equality, and first factors also drop both reset-code types; e.g. password, email_code
 * and reset_password_email_code, with password current, leave only email_code. resetSignIn sends
 * the password and the sign-out flag under the sign-in's id and returns the ApiResult as given.
 */
package signin.strategy

import app.generictypes.ApiResult
import factor.FactorInfo
import network.paginated.AppConfig

/** Sign-in steps on a sign-in in progress: the other factors it offers, and a new password after a reset code. */
object SignInSteps {
    private val resetStrategies = setOf("reset_password_email_code", "reset_password_phone_code")

    /** The first factors the user can switch to from [current]; password-reset codes are not sign-in methods. */
    @JvmStatic
    fun firstFactorAlternatives(signIn: AuthType, current: FactorInfo): List<FactorInfo> =
        signIn.supportedFirstFactors.filter { it != current && it.type !in resetStrategies }

    @JvmStatic
    fun secondFactorAlternatives(signIn: AuthType, current: FactorInfo): List<FactorInfo> =
        signIn.supportedSecondFactors.filter { it != current }

    /** Sets the new password of [signIn], whose reset code was verified. */
    suspend fun resetSignIn(signIn: AuthType, password: String, signOutOfOtherSessions: Boolean): ApiResult<AuthType> =
        AppConfig.signInApi.resetPassword(signIn.id, mapOf("password" to password, "sign_out_of_other_sessions" to signOutOfOtherSessions))
}
