package sessionimpl

import android.app.Activity
import android.content.Context
import app.session2.SessionInfo
import app.session2.SessionRequestFactory
import app.session2.SessionState
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import oc.l_2

/**
 * Stand-in for the Google Play services client behind [SessionRequestFactory], which a device
 * without Play services has not: each request completes at once, answering with the session
 * state's bundle as the session info.
 */
class SessionRequestFactoryImpl(private val context: Context) : SessionRequestFactory {
    override fun createRequest(state: SessionState): l_2<*> = PlayTask(Tasks.forResult(SessionInfo(state.bundle)))

    /** A Play services task under the alias the project's interface returns. */
    private class PlayTask<T>(private val task: Task<T>) : l_2<T>() {
        override fun addOnFailureListener(listener: OnFailureListener) = apply { task.addOnFailureListener(listener) }
        override fun addOnFailureListener(activity: Activity, listener: OnFailureListener) = apply { task.addOnFailureListener(activity, listener) }
        override fun addOnFailureListener(executor: Executor, listener: OnFailureListener) = apply { task.addOnFailureListener(executor, listener) }
        override fun addOnSuccessListener(listener: OnSuccessListener<in T>) = apply { task.addOnSuccessListener(listener) }
        override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in T>) = apply { task.addOnSuccessListener(activity, listener) }
        override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>) = apply { task.addOnSuccessListener(executor, listener) }
        override fun getException(): Exception? = task.exception
        override fun getResult(): T = task.result
        override fun <X : Throwable> getResult(type: Class<X>): T = task.getResult(type)
        override fun isCanceled() = task.isCanceled
        override fun isComplete() = task.isComplete
        override fun isSuccessful() = task.isSuccessful
    }
}
