// Stand-in for ANet's network task (not served): sends a request with OkHttp and passes the response on.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reads have no time limit of their own: the request's TimeoutTask bounds the whole request and
 * cancels the call. An I/O failure ends the request with -101, a request OkHttp refuses (e.g. a
 * POST without body) with -201. cache and entry are for a response cache, which this app keeps
 * off: both are null and unused.
 */
class NetworkTask extends ResponseTask {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS).writeTimeout(0, TimeUnit.MILLISECONDS).build();
    private volatile Call call;

    NetworkTask(RequestState state, CacheManager cache, CacheEntry entry) {
        super(state);
    }

    @Override
    public void run() {
        NetworkRequest request = state.request.getRequest();
        Response response = null;
        try {
            Request.Builder builder = new Request.Builder().url(request.url);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            builder.method(request.method, request.body != null ? RequestBody.create(null, request.body) : null);
            call = CLIENT.newCall(builder.build());
            // A cancel that came before the call existed had nothing to stop.
            if (state.finished.get()) {
                return;
            }
            long start = System.currentTimeMillis();
            response = call.execute();
            if (state.finished.get()) {
                return;
            }
            state.callback.onResponseCode(response.code(), response.headers().toMultimap());
            InputStream in = response.body().byteStream();
            byte[] buffer = ByteArrayPool.Holder.INSTANCE.retrieve(2048).getBuffer();
            long total = 0;
            for (int count; (count = in.read(buffer)) != -1 && !state.finished.get(); total += count) {
                state.callback.onDataReceived(Arrays.copyOf(buffer, count));
            }
            NetworkSpeedMonitor.getInstance().record(total, System.currentTimeMillis() - start);
            finish(response.code(), null);
        } catch (Exception e) {
            if (!state.finished.get()) {
                Logger.e("anet.NetworkTask", "request failed", state.requestId, e);
            }
            int code = e instanceof IOException ? -101 : -201;
            finish(code, ErrorMessages.getMessage(code) + "|" + e.getMessage());
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    @Override
    void cancel() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
