/*
 * A navigation destination that carries the CollectField to gather, under a fixed serial name.
 */
package app.auth

import androidx.compose.runtime.Immutable
import app.collectfield.CollectField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/**
 * Marked immutable so Compose can treat instances as stable and skip recomposition when an equal
 * destination is passed.
 */
@Immutable
@Serializable
@SerialName("com.dradalin.ui.auth.AuthDestination.SignUpCollectField")
data class SignUpCollectFieldDestination(
    val field: CollectField,
) : AuthDestination {
    override fun toString(): String = "SignUpCollectField(field=$field)"
}
