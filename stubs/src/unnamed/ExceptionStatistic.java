// Stand-in for ANet's ExceptionStatistic (not served): a failed request for the statistics.
package unnamed;

class ExceptionStatistic {
    final int code;
    final String msg;
    final RequestStatistic statistic;
    final Throwable cause;

    ExceptionStatistic(int code, String msg, RequestStatistic statistic, Throwable cause) {
        this.code = code;
        this.msg = msg != null ? msg : ErrorMessages.getMessage(code);
        this.statistic = statistic;
        this.cause = cause;
    }
}
