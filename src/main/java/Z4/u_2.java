// Stands for androidx.work.RunnableScheduler (wrapped, so any real scheduler can be passed).
package Z4;

import androidx.work.RunnableScheduler;

public final class u_2 {
    private final RunnableScheduler scheduler;

    public u_2(RunnableScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** cancel */
    public void a(Runnable runnable) {
        scheduler.cancel(runnable);
    }

    /** scheduleWithDelay */
    public void b(long delayInMillis, Runnable runnable) {
        scheduler.scheduleWithDelay(delayInMillis, runnable);
    }
}
