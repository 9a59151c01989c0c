// Stand-in for ANet's FutureWrapper (not served): a request's Future as a RemoteFuture.
package unnamed;

import java.util.concurrent.Future;

class FutureWrapper implements RemoteFuture {
    private final Future future;

    FutureWrapper(Future future) {
        this.future = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }
}
