package expo.modules.kotlin

/** Stand-in for the promise an Expo async function settles: resolved with a value or rejected with a code. */
class Promise {
    private var settled: Result<Any?>? = null

    fun resolve(value: Any? = null) {
        settled = Result.success(value)
    }

    fun reject(code: String, message: String?, cause: Throwable?) {
        settled = Result.failure(PromiseRejected(code, message, cause))
    }

    /**
     * Unlike Expo, a promise that is still unsettled when its function returns fails here.
     */
    fun result(): Any? = checkNotNull(settled) { "The promise was not settled" }.getOrThrow()

    class PromiseRejected(val code: String, message: String?, cause: Throwable?) : Exception(message, cause)
}
