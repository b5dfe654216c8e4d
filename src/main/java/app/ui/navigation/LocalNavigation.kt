package app.ui.navigation

import userprofile.destination.LocalUserProfileNavigator

/** The profile's navigator, as the security screen reads it. */
val LocalNavigation = LocalUserProfileNavigator
