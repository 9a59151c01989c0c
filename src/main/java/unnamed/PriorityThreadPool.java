/*
 * Runs submitted work on a fixed number of threads and takes queued tasks by priority instead of
 * arrival order. newTaskFor wraps each task given to submit in a PriorityTask, and the unbounded
 * PriorityBlockingQueue orders those wrappers through compareTask.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class PriorityThreadPool extends ThreadPoolExecutor {

    public PriorityThreadPool(int poolSize, ThreadFactory threadFactory) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past poolSize and extra work waits in the queue.
        super(poolSize, poolSize, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), threadFactory);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new PriorityTask<T>(runnable, value);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new PriorityTask<T>(callable);
    }

    class PriorityTask<V> extends FutureTask<V> implements Comparable {

        /**
         * The original Runnable or Callable is kept so that compareTask compares the wrapped
         * objects rather than the wrappers.
         */
        private Object task;

        @Override
        public int compareTo(Object another) {
            // Queue entries are compared through this method; another must be a PriorityTask or
            // the cast throws.
            return compareTask((PriorityTask<V>) another);
        }

        public PriorityTask(Callable<V> callable) {
            super(callable);
            task = callable;
        }

        public PriorityTask(Runnable runnable, V result) {
            super(runnable, result);
            task = runnable;
        }

        // Orders by the wrapped tasks when both are of the same Comparable class, else treats them as equal.
        public int compareTask(PriorityTask<V> o) {
            if (this == o) return 0;
            // A null other sorts after this task.
            if (o == null) return -1;
            if (task == null || o.task == null) return 0;
            // Tasks of different classes compare as equal, so the queue gives no fixed order
            // between them.
            if (!task.getClass().equals(o.task.getClass())) return 0;
            if (task instanceof Comparable) {
                @SuppressWarnings("unchecked")
                Comparable<Object> mc = (Comparable<Object>) task;
                // Example: with two queued tasks of one class where a.compareTo(b) is negative, a
                // sorts ahead and the queue hands it to a thread first.
                return mc.compareTo(o.task);
            }
            return 0;
        }
    }
}
