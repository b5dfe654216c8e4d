/*
 * Runs tasks on one process-wide cached thread pool whose threads are built at minimum priority;
 * INSTANCE forwards each task to that static pool.
 */
package app.concurrent;

import Oh.s_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private static final ThreadFactory threadFactory = runnable -> newLowPriorityThread(runnable);
    /**
     * Declared after threadFactory so the factory is set first; a null factory would make
     * newCachedThreadPool throw.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(threadFactory);

    private BackgroundExecutor() {
    }

    public final void execute(Runnable task) {
        s_2.h(task, "task");
        executor.execute(task);
    }

    // Worker threads run at the lowest priority.
    private static final Thread newLowPriorityThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
