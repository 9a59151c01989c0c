// Stand-in for ANet's response task (not served): answers a request, from the network or the cache.
package unnamed;

import anetwork.channel.aidl.DefaultFinishEvent;

abstract class ResponseTask implements Runnable {
    final RequestState state;

    ResponseTask(RequestState state) {
        this.state = state;
    }

    /** Stops the task; called when the request times out or is cancelled. */
    void cancel() {
    }

    /**
     * Sends the request's one finish event, unless a timeout or cancel has already sent it.
     */
    void finish(int code, String msg) {
        if (state.finished.compareAndSet(false, true)) {
            state.cancelTimeout();
            state.stat.resultCode = code;
            RequestStatistic statistic = state.request.getStatistic();
            statistic.statusCode = code;
            statistic.msg = msg != null ? msg : ErrorMessages.getMessage(code);
            state.callback.onFinish(new DefaultFinishEvent(code, msg, state.stat));
            StatsMonitor.getInstance().commitStat(statistic);
        }
    }
}
