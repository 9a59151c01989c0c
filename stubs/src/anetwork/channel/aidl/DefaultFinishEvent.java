// Stand-in for ANet's DefaultFinishEvent (not served): how a request ended.
package anetwork.channel.aidl;

import unnamed.ErrorMessages;
import unnamed.RequestStats;

/**
 * The request's last event: the HTTP status, or a negative error code (-202 timed out, -204
 * cancelled, ...). A null description becomes the code's error message.
 */
public class DefaultFinishEvent {
    private final int code;
    private final String desc;
    private final RequestStats stats;

    public DefaultFinishEvent(int code, String desc, RequestStats stats) {
        this.code = code;
        this.desc = desc != null ? desc : ErrorMessages.getMessage(code);
        this.stats = stats;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public RequestStats getStatisticData() {
        return stats;
    }
}
