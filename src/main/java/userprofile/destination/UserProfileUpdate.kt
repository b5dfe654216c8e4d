package userprofile.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/**
 * A navigation destination representing the "Update Profile" view. This destination provides the
 * UI for updating profile information.
 */
@Serializable
@SerialName("com.dradalin.ui.userprofile.UserProfileDestination.UserProfileUpdate")
data object UserProfileUpdate : AuthDestination
