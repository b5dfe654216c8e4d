@file:JvmName("UserKt")

package app.user

import user.User

/** The name to show for the user, or null when the user has none. */
fun displayName(user: User): String? = user.getFullName().ifBlank { null }
