/*
 * Holds the application's user settings from the environment endpoint in Compose state. refresh
 * replaces them, and reads elsewhere pick up the new values.
 */
package auth.token

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.generictypes.ApiResult
import config.ServerConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.paginated.UserSessionsApi
import network.paginated.environment

/** Which security features the application offers its users, from its environment on the server. */
object SecuritySettings {
    /**
     * Each flag defaults to false, so a field the server leaves out reads as off.
     */
    @Serializable
    data class Settings(
        @SerialName("password_enabled") val passwordEnabled: Boolean = false,
        @SerialName("passkeys_enabled") val passkeysEnabled: Boolean = false,
        @SerialName("mfa_enabled") val mfaEnabled: Boolean = false,
        @SerialName("biometric_enabled") val biometricEnabled: Boolean = false,
        @SerialName("delete_self_enabled") val deleteSelfEnabled: Boolean = false,
    )

    /**
     * Only user_settings is read; if it is missing, every flag is false.
     */
    @Serializable
    internal data class Environment(@SerialName("user_settings") val userSettings: Settings = Settings())

    /** A setting that depends on the user: [enabled] while someone is signed in. */
    data class Setting(val enabled: Boolean)

    /** Read as Compose state, so screens follow a refresh. */
    var value by mutableStateOf(Settings())
        private set

    val credential: Setting get() = Setting(ServerConfig.user != null)

    /**
     * A failed call leaves the previous settings in place and reports nothing to the caller.
     */
    suspend fun refresh() {
        (UserSessionsApi.environment() as? ApiResult.Success)?.let { value = it.value.userSettings }
    }
}
