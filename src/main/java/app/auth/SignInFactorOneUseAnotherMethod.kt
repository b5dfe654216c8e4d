package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import factor.FactorInfo
import navigation.AuthDestination

/**
 * Sign-in factor-one "use another method" picker destination.
 *
 * The [currentFactor] argument carries the factor already in focus (the one
 * the user wants to swap away from).
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInFactorOneUseAnotherMethod")
data class SignInFactorOneUseAnotherMethod(
    val currentFactor: FactorInfo,
) : AuthDestination
