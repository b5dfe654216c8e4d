/*
 * Lets callers branch on Success or Failure instead of catching errors. The factory functions fill
 * Failure so that error and throwable agree.
 */
package app.generictypes

/**
 * The outcome of a call to the auth server: a value, or a failure carrying the server's error
 * body or another error value ([error]) and the throwable behind it, if any.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Failure(val error: Any? = null, val throwable: Throwable? = null) : ApiResult<Nothing>() {
        val value: Any? get() = error

        /** The error behind this failure, if any. */
        val exception: Throwable? get() = throwable

        /** The error body the server sent; a thrown error has none. */
        val data: Any? get() = if (error is Throwable) null else error
    }

    companion object {
        fun <T> success(value: T): ApiResult<T> = Success(value)

        /**
         * A Throwable passed as error is also kept as throwable, so exception is set; any other
         * value leaves throwable null.
         */
        fun failure(error: Any?): Failure = Failure(error, error as? Throwable)

        fun exceptionFailure(throwable: Throwable): Failure = Failure(null, throwable)
    }
}
