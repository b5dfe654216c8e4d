package sessionimpl

import android.content.Context
import app.session2.SessionInfo
import app.session2.SessionRequestFactory
import app.session2.SessionState
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for the Google Play services client behind [SessionRequestFactory], which a device
 * without Play services has not: each request completes at once, answering with the session
 * state's bundle as the session info.
 */
class SessionRequestFactoryImpl(private val context: Context) : SessionRequestFactory {
    override fun createRequest(state: SessionState): Task<*> = Tasks.forResult(SessionInfo(state.bundle))
}
