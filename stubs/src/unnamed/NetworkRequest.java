// Stand-in for ANet's NetworkRequest (not served): the request that the interceptors pass on and NetworkTask sends.
package unnamed;

import java.util.HashMap;
import java.util.Map;

class NetworkRequest {
    private final String requestId;
    private final Map<String, String> headers = new HashMap<>();
    final String url;
    final String method;
    /** Null for a request without a body. */
    final byte[] body;

    NetworkRequest(String requestId, String url, String method, Map<String, String> headers, byte[] body) {
        this.requestId = requestId;
        this.url = url;
        this.method = method;
        this.body = body;
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    String getRequestId() {
        return requestId;
    }

    Map<String, String> getHeaders() {
        return headers;
    }
}
