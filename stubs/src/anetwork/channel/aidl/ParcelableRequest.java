// Stand-in for ANet's ParcelableRequest (not served): the request a caller hands to RemoteNetwork.
package anetwork.channel.aidl;

import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request. body may be null for a request without one; timeout is the whole request's
 * budget in milliseconds.
 */
public class ParcelableRequest {
    public String url;
    public String method = "GET";
    public Map<String, String> headers = new HashMap<>();
    public byte[] body;
    public int timeout = 20000;
    public String seqNo;

    public ParcelableRequest(String url) {
        this.url = url;
    }

    /**
     * The caller's sequence number (may be null), used in logs and request ids.
     */
    public String getSeqNo() {
        return seqNo;
    }
}
