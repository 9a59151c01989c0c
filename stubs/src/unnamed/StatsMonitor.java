// Stand-in for ANet's StatsMonitor (not served): the app has no statistics backend, so statistics are logged.
package unnamed;

final class StatsMonitor {
    private static final String TAG = "anet.StatsMonitor";
    private static final StatsMonitor INSTANCE = new StatsMonitor();

    static StatsMonitor getInstance() {
        return INSTANCE;
    }

    void commitStat(RequestStatistic statistic) {
        Logger.i(TAG, "request", null, "statusCode", statistic.statusCode, "msg", statistic.msg,
                "ms", System.currentTimeMillis() - statistic.reqStart);
    }

    void commitException(ExceptionStatistic exception) {
        Logger.w(TAG, "request failed", null, "code", exception.code, "msg", exception.msg);
    }
}
