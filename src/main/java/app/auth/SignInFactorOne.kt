package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import factor.FactorInfo
import navigation.AuthDestination

/**
 * Sign-in first-factor verification destination.
 *
 * The [factor] argument carries the factor to verify.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInFactorOne")
data class SignInFactorOne(
    val factor: FactorInfo,
) : AuthDestination
