// Stand-in for ANet's RequestStatistic as the caller sees it (not served): a request's host and result.
package unnamed;

/** resultCode: the HTTP status or the negative error code the request finished with. */
public class RequestStats {
    public volatile String host;
    public volatile int resultCode;
}
