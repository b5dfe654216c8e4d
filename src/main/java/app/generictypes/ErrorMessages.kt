/*
 * Turns a Failure into one display string, under the JVM name messageOf, with a plain function
 * form as well.
 */
package app.generictypes

import errors.ErrorBody

/** The text to show for a failure: the server's first error, else the throwable's message. */
@JvmName("messageOf")
fun ApiResult.Failure.errorMessage(): String {
    val detail = (error as? ErrorBody)?.errors?.firstOrNull()
    // longMessage wins over message. An error that is neither an ErrorBody nor a Throwable falls
    // back to its toString, and only an empty failure gives "Unknown error".
    return detail?.longMessage ?: detail?.message ?: (error as? Throwable)?.message ?: throwable?.message
        ?: error?.toString() ?: "Unknown error"
}

fun errorMessage(failure: ApiResult.Failure): String = failure.errorMessage()
