// Stand-in for ANet's RequestConfig (not served): one request's settings, id and statistics.
package unnamed;

import java.util.Map;

import anetwork.channel.aidl.ParcelableRequest;
import okhttp3.HttpUrl;

/**
 * Built from the caller's request; an URL that is not http(s) is rejected here. protocolVersion is
 * the caller's interface version, which this client does not need.
 */
class RequestConfig {
    private final String requestId;
    private final HttpUrl httpUrl;
    private final int timeout;
    private final RequestStatistic statistic = new RequestStatistic();
    private volatile NetworkRequest request;

    RequestConfig(ParcelableRequest source, int protocolVersion) {
        httpUrl = HttpUrl.get(source.url);
        timeout = source.timeout;
        requestId = IdGenerator.generateId(source.getSeqNo(), "HTTP");
        request = new NetworkRequest(requestId, source.url, source.method, source.headers, source.body);
    }

    String getRequestId() {
        return requestId;
    }

    RequestStatistic getStatistic() {
        return statistic;
    }

    /** The whole request's budget in milliseconds. */
    int getTimeout() {
        return timeout;
    }

    HttpUrl getHttpUrl() {
        return httpUrl;
    }

    /** The request as the interceptors left it. */
    NetworkRequest getRequest() {
        return request;
    }

    void setRequest(NetworkRequest request) {
        this.request = request;
    }

    String getUrlString() {
        return request.url;
    }

    Map<String, String> getHeaders() {
        return request.getHeaders();
    }
}
