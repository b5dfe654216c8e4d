package work.timeout

import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

/**
 * Posts a delayed launcher call for each token and cancels it again on request.
 *
 * The pending [Runnable] of each token is kept in [runnablesByToken] so that [cancel]
 * can withdraw it from [runnableScheduler].
 */
class DelayedTokenScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90L),
) {

    private val lock = Any()
    private val runnablesByToken = mutableMapOf<StartStopToken, Runnable>()

    private fun runTokenLaunch(token: StartStopToken) {
        launcher.stopWork(token, WorkInfo.STOP_REASON_TIMEOUT)
    }

    fun cancel(token: StartStopToken) {
        // Removing under the lock hands each stored runnable out at most once, even when cancels
        // race; it is passed on outside the lock.
        val r = synchronized(lock) { runnablesByToken.remove(token) }
        r?.let { runnableScheduler.cancel(it) }
    }

    fun schedule(token: StartStopToken) {
        val r = Runnable { runTokenLaunch(token) }
        // A repeat schedule for the same token overwrites the stored runnable, so cancel reaches
        // only the latest one.
        synchronized(lock) { runnablesByToken[token] = r }
        runnableScheduler.scheduleWithDelay(delayMillis, r)
    }
}
