/*
 * Mutable state shared by a request's interceptor chain, response task, timeout and cancellation.
 * The finished flag is flipped by compareAndSet, so only the first of timeout or cancel reports
 * the end.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

class RequestState {
    public final RequestConfig request;
    public volatile RequestStats stat = new RequestStats();
    public volatile AtomicBoolean finished = new AtomicBoolean();
    public volatile ResponseTask responseTask = null;
    public volatile Future timeoutFuture = null;
    public RequestCallback callback;
    public final String requestId;


    public RequestState(RequestConfig request, RequestCallback callback) {
        this.request = request;
        this.requestId = request.getRequestId();
        this.callback = callback;
        // The stats are tagged with the host of the request URL from the start.
        stat.host = request.getHttpUrl().host();
    }

    public void cancelTimeout() {
        // The field is read once into a local, so a concurrent reset to null can't break the null
        // check; cancel(true) may interrupt the timeout if it is running.
        Future future = this.timeoutFuture;
        if (future != null) {
            future.cancel(true);
            this.timeoutFuture = null;
        }
    }

    public void cancelTask() {
        ResponseTask task = this.responseTask;
        if (task != null) {
            task.cancel();
            responseTask = null;
        }
    }
}
