/*
 * Runs one request. Start submits a job that walks the registered interceptors in order, then
 * answers from the HTTP cache or the network and arms a timeout. State lives in a RequestState
 * shared with the timeout and the response task, and its finished flag lets only the first of
 * timeout or cancel report the end.
 */
package unnamed;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

class UnifiedRequestTask{
    RequestState state;

    public UnifiedRequestTask(
            RequestConfig request,
            CallbackDispatcher callback) {
        // The dispatcher learns the request id before any event can reach it.
        callback.setRequestId(request.getRequestId());
        this.state = new RequestState(request, callback);
        this.state.request.getStatistic().reqStart = System.currentTimeMillis();
    }
    public Future start() {
        if (Logger.isPrintLog(2)) {
            Logger.i("anet.UnifiedRequestTask", "request", state.requestId, "Url", state.request.getUrlString());
        }
        ChainStarter task = new ChainStarter(this);
        // Returns at once while the chain runs on an executor, so the future exists before any
        // interceptor runs.
        TaskExecutors.submitPriorityTask(task, 0);
        return new TaskFuture(this);
    }

    private void scheduleTimeout() {
        TimeoutTask timeoutTask = new TimeoutTask(this);
        // The delay is the request's timeout in milliseconds, counted from when the response task
        // is submitted.
        state.timeoutFuture = TaskExecutors.submitScheduledTask(timeoutTask, state.request.getTimeout(), TimeUnit.MILLISECONDS);
    }

    void cancel() {
        // A second cancel, or a cancel after a timeout, finds the flag already set and does
        // nothing.
        if (state.finished.compareAndSet(false, true)) {
            if (Logger.isPrintLog(2)) {
                Logger.i("anet.UnifiedRequestTask", "task cancelled", state.requestId);
            }

            state.cancelTask();
            state.cancelTimeout();
            state.stat.resultCode = -204;
            state.callback.onFinish(new DefaultFinishEvent(-204, null, state.stat));

            ExceptionStatistic statistics = new ExceptionStatistic(
                    -204,
                    null, state.request.getStatistic(),
                    null);
            StatsMonitor.getInstance().commitException(statistics);
        }
    }
    class InterceptorChain implements Interceptor.Chain {

        private int index = 0;
        private NetworkRequest request = null;
        private RequestCallback callback = null;

        InterceptorChain(int index, NetworkRequest request, RequestCallback callback) {
            this.index = index;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public Future proceed(NetworkRequest request, RequestCallback callback) {
            // Skips sending if cancel or timeout finished the request while the interceptors ran.
            if (state.finished.get()) {
                // cancel before send request
                Logger.i("anet.UnifiedRequestTask",
                        "request canneled or timeout in processing interceptor", request.getRequestId());
                return null;
            }
            // With two interceptors, chain 0 calls interceptor 0 with chain 1, which calls
            // interceptor 1 with chain 2; index 2 equals the size, so chain 2 sends.
            if (index < InterceptorManager.getSize()) {
                InterceptorChain chain = new InterceptorChain(index + 1, request, callback);
                return InterceptorManager.getInterceptor(index).intercept(chain);
            }

            //set request
            state.request.setRequest(request);
            // The request and callback stored are the ones the last interceptor passed on, which
            // may differ from the originals.
            state.callback = callback;

            CacheEntry cacheResponse = null;
            // A Cache-Control header of no-cache skips the lookup even when HTTP caching is
            // enabled.
            if (NetworkConfig.isHttpCacheEnabled() && !"no-cache".equals(request.getHeaders().get("Cache-Control"))) {
                cacheResponse = CacheManager.getCache(state.request.getUrlString(), state.request.getHeaders());
            }

            state.responseTask =
                    cacheResponse != null ? new CacheTask(state, cacheResponse) : new NetworkTask(state, null, null);
            // The timeout is armed only after this submit, so time spent in interceptors doesn't
            // count toward it.
            TaskExecutors.submitPriorityTask(state.responseTask, 0);
            //enable timeout
            scheduleTimeout();

            return null;
        }
    }


}
