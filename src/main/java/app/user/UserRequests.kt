/*
 * Extensions for the signed-in user. getFullName joins whichever names exist, so "Ada" and null
 * give "Ada" and two nulls give "". The update and image calls go straight to AppConfig.userApi.
 * refreshUser reloads SessionRecord and passes a load failure through unchanged; otherwise it
 * reads the user from ServerConfig.activeSession() and fails with IllegalStateException when there
 * is none.
 */
package app.user

import app.generictypes.ApiResult
import client.SessionRecord
import config.ServerConfig
import java.io.File
import network.paginated.AppConfig
import user.User

/** The first and last name, as one line; blank when the user has neither. */
fun User.getFullName(): String = listOfNotNull(firstName, lastName).joinToString(" ").trim()

/** Saves the signed-in user's names and email address. */
suspend fun updateUser(user: User, update: User.Update): ApiResult<User> =
    AppConfig.userApi.update(mapOf("first_name" to update.first_name, "last_name" to update.last_name, "email_address" to update.email))

/** Sets the signed-in user's profile image from the file. */
suspend fun uploadImage(user: User, file: File): ApiResult<User> = AppConfig.userApi.uploadImage(file)

suspend fun deleteImage(user: User): ApiResult<User> = AppConfig.userApi.deleteImage()

/** Reads the client again and gives the user as the active session now has it. */
suspend fun refreshUser(user: User): ApiResult<User> = when (val client = SessionRecord.load()) {
    is ApiResult.Failure -> client
    is ApiResult.Success -> ServerConfig.activeSession()?.user?.let { ApiResult.success(it) }
        ?: ApiResult.exceptionFailure(IllegalStateException("User not authenticated"))
}
