// Stand-in for ANet's TaskFuture (not served): the Future of one UnifiedRequestTask.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Cancelling cancels the request (-204). Done once the request has finished in any way. There is
 * no result to get: the request's events carry it.
 */
class TaskFuture implements Future<Void> {
    private final UnifiedRequestTask owner;

    TaskFuture(UnifiedRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean done = isDone();
        owner.cancel();
        return !done;
    }

    @Override
    public boolean isCancelled() {
        return owner.state.stat.resultCode == -204;
    }

    @Override
    public boolean isDone() {
        return owner.state.finished.get();
    }

    @Override
    public Void get() {
        throw new UnsupportedOperationException("the result comes through the listener");
    }

    @Override
    public Void get(long timeout, TimeUnit unit) {
        return get();
    }
}
