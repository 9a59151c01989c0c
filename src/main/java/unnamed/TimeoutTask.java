/*
 * Runs when a request's time limit elapses and, unless the request has already been finished or
 * cancelled, ends it with code -202 and records statistics.
 */
package unnamed;

import anetwork.channel.aidl.DefaultFinishEvent;

class TimeoutTask implements Runnable {
    final UnifiedRequestTask owner;

    TimeoutTask(UnifiedRequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the first of timeout and cancel passes this check, so the callback gets a single
        // finish event from them.
        if (owner.state.finished.compareAndSet(false, true)) {
            Logger.w("anet.UnifiedRequestTask", "task time out", owner.state.requestId);

            // The response task is told to cancel before the finish event goes out.
            owner.state.cancelTask();

            owner.state.stat.resultCode = -202;

            owner.state.callback.onFinish(new DefaultFinishEvent(-202, null, owner.state.stat));
            // request statistics
            RequestStatistic statistics = owner.state.request.getStatistic();
            statistics.statusCode = -202;
            statistics.msg = ErrorMessages.getMessage(-202);
            StatsMonitor.getInstance().commitStat(statistics);

            ExceptionStatistic exceptionStatistic = new ExceptionStatistic(-202, null, statistics, null);
            StatsMonitor.getInstance().commitException(exceptionStatistic);
        }
    }
}
