package pj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Alias of kotlinx.coroutines' launch and withContext under their minified names. */
object i_2 {

    fun d(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    suspend fun <T> j(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
