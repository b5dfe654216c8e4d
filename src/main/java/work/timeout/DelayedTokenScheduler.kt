package work.timeout

import Z4.u_2
import androidx.work.impl.StartStopToken as A_2
import androidx.work.impl.N_2
import java.util.concurrent.TimeUnit

/**
 * Posts a delayed launcher call for each token and cancels it again on request.
 *
 * The pending [Runnable] of each token is kept in [runnablesByToken] so that [cancel]
 * can withdraw it from [runnableScheduler].
 */
class DelayedTokenScheduler @JvmOverloads constructor(
    private val runnableScheduler: u_2,
    private val launcher: N_2,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90L),
) {

    private val lock = Any()
    private val runnablesByToken = mutableMapOf<A_2, Runnable>()

    private fun runTokenLaunch(token: A_2) {
        launcher.d(token, 3)
    }

    fun cancel(token: A_2) {
        // Removing under the lock hands each stored runnable out at most once, even when cancels
        // race; it is passed on outside the lock.
        val r = synchronized(lock) { runnablesByToken.remove(token) }
        r?.let { runnableScheduler.a(it) }
    }

    fun schedule(token: A_2) {
        val r = Runnable { runTokenLaunch(token) }
        // A repeat schedule for the same token overwrites the stored runnable, so cancel reaches
        // only the latest one.
        synchronized(lock) { runnablesByToken[token] = r }
        runnableScheduler.b(delayMillis, r)
    }
}
