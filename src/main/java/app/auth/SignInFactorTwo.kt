package app.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import factor.FactorInfo
import navigation.AuthDestination

/**
 * Sign-in second-factor verification destination. Mirrors [SignInFactorOne]
 * but stays a separate type.
 */
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignInFactorTwo")
data class SignInFactorTwo(
    val factor: FactorInfo,
) : AuthDestination
