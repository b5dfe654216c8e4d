/*
 * Checks DelayedTokenScheduler with a RunnableScheduler and a WorkLauncher that only record what
 * they receive. Scheduling a token must hand the scheduler one runnable with a 90-minute delay.
 * Running that runnable must stop the token's work once with reason 3, and cancel must pass that
 * same runnable back to the scheduler.
 */
package work.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.work.RunnableScheduler;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DelayedTokenSchedulerTest {

    @Test
    public void aTokenIsStoppedWithTheTimeoutReasonAfterNinetyMinutesUnlessCancelled() {
        List<Runnable> scheduled = new ArrayList<>();
        List<Long> delays = new ArrayList<>();
        List<Runnable> cancelled = new ArrayList<>();
        List<Integer> stopReasons = new ArrayList<>();
        RunnableScheduler scheduler = new RunnableScheduler() {
            @Override public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
                delays.add(delayInMillis);
                scheduled.add(runnable);
            }
            @Override public void cancel(Runnable runnable) {
                cancelled.add(runnable);
            }
        };
        WorkLauncher launcher = new WorkLauncher() {
            @Override public void startWork(StartStopToken token, WorkerParameters.RuntimeExtras extras) {
            }
            @Override public void stopWork(StartStopToken token, int reason) {
                stopReasons.add(reason);
            }
        };
        DelayedTokenScheduler timeLimiter = new DelayedTokenScheduler(scheduler, launcher);
        StartStopToken token = new StartStopToken(new WorkGenerationalId("work", 0));

        timeLimiter.schedule(token);
        // 90 minutes is 90 × 60 × 1000 = 5,400,000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(90), (long) delays.get(0));
        scheduled.get(0).run();
        assertEquals(List.of(3), stopReasons);

        // The test expects the runnable to stay registered after it ran: the first cancel still
        // hands it to the scheduler, the second finds nothing, so exactly one cancel arrives.
        timeLimiter.cancel(token);
        timeLimiter.cancel(token);
        assertEquals(1, cancelled.size());
        assertSame(scheduled.get(0), cancelled.get(0));
    }
}
