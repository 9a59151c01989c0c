// Stand-in for ANet's request statistic (not served): one request's timing and outcome.
package unnamed;

class RequestStatistic {
    volatile long reqStart;
    volatile int statusCode;
    volatile String msg;
}
