package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import factor.FactorInfo
import navigation.AuthDestination

/**
 * Sign-in factor-two "use another method" picker destination, mirroring
 * [SignInFactorOneUseAnotherMethod].
 *
 * The [currentFactor] argument carries the factor already in focus.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInFactorTwoUseAnotherMethod")
data class SignInFactorTwoUseAnotherMethod(
    val currentFactor: FactorInfo,
) : AuthDestination
