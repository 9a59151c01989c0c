// Stand-in for ANet's TaskExecutors (not served): the pools that requests, their timeouts and other tasks run on.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class TaskExecutors {
    private static final PriorityThreadPool PRIORITY_POOL =
            new PriorityThreadPool(16, new NetworkThreads.NamedThreadFactory("AWCN Worker(P)"));
    private static final ScheduledThreadPoolExecutor SCHEDULER =
            new ScheduledThreadPoolExecutor(1, new NetworkThreads.NamedThreadFactory("AWCN Scheduler"));

    static {
        PRIORITY_POOL.allowCoreThreadTimeOut(true);
        SCHEDULER.setRemoveOnCancelPolicy(true);
    }

    /** Waiting tasks with a lower priority value run first. */
    static Future<?> submitPriorityTask(Runnable task, int priority) {
        return PRIORITY_POOL.submit(new Prioritized(task, priority));
    }

    static Future<?> submitScheduledTask(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(task, delay, unit);
    }

    /** Runs on the IO executor, which rejects a task when it is full. */
    static Future<?> submitTask(Runnable task) {
        return ExecutorHolder.getIoExecutor().submit(task);
    }

    private static final class Prioritized implements Runnable, Comparable<Prioritized> {
        private final Runnable task;
        private final int priority;

        Prioritized(Runnable task, int priority) {
            this.task = task;
            this.priority = priority;
        }

        @Override
        public void run() {
            task.run();
        }

        @Override
        public int compareTo(Prioritized other) {
            return Integer.compare(priority, other.priority);
        }
    }
}
