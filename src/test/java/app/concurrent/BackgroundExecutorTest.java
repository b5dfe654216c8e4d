/*
 * Runs one task on BackgroundExecutor and reports its thread's priority through a future. The
 * 10-second get bounds the wait and fails by timeout if the task never runs.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BackgroundExecutorTest {

    @Test
    public void tasksRunOnThreadsOfTheLowestPriority() throws Exception {
        CompletableFuture<Integer> priority = new CompletableFuture<>();
        BackgroundExecutor.INSTANCE.execute(() -> priority.complete(Thread.currentThread().getPriority()));

        assertEquals(Thread.MIN_PRIORITY, (int) priority.get(10, TimeUnit.SECONDS));
    }
}
