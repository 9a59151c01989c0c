// Stand-in for ANet's NetworkResponse (not served): what syncSend returns.
package anetwork.channel.aidl;

import java.util.List;
import java.util.Map;

import unnamed.ErrorMessages;
import unnamed.RequestStats;

/**
 * The HTTP status (or a negative error code), its description, the response headers, the body
 * and the request's statistics.
 */
public class NetworkResponse {
    private int statusCode;
    private String desc;
    private Map<String, List<String>> headers;
    private byte[] bytes;
    private RequestStats stats;

    /**
     * Sets the status code; the description becomes the code's error message (null for none).
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        this.desc = ErrorMessages.getMessage(statusCode);
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setStatisticData(RequestStats stats) {
        this.stats = stats;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public RequestStats getStatisticData() {
        return stats;
    }
}
