package userprofile.destination

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import navigation.AuthDestination

/** A navigation destination representing the detail view of the user profile. */
@Serializable
@SerialName("com.dradalin.ui.userprofile.UserProfileDestination.UserProfileDetail")
data object UserProfileDetail : AuthDestination
