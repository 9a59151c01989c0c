// Stand-in for ANet's CallbackDispatcher (not served): passes a request's events to the caller's listener.
package unnamed;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import anetwork.channel.aidl.DefaultFinishEvent;

/**
 * A failing listener is logged, never lets the request fail; a null listener hears nothing.
 */
class CallbackDispatcher implements RequestCallback {
    private static final String TAG = "anet.CallbackDispatcher";
    private final RemoteListener listener;
    private final RequestConfig config;
    private String requestId;

    CallbackDispatcher(RemoteListener listener, RequestConfig config) {
        this.listener = listener;
        this.config = config;
    }

    void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        try {
            if (listener != null) {
                listener.onResponseCode(code, headers);
            }
        } catch (RemoteException | RuntimeException e) {
            Logger.e(TAG, "onResponseCode failed", requestId, e);
        }
    }

    @Override
    public void onDataReceived(byte[] data) {
        try {
            if (listener != null) {
                listener.onDataReceived(data);
            }
        } catch (RemoteException | RuntimeException e) {
            Logger.e(TAG, "onDataReceived failed", requestId, e);
        }
    }

    @Override
    public void onFinish(DefaultFinishEvent event) {
        Logger.i(TAG, "finish", requestId, "code", event.getCode(),
                "ms", System.currentTimeMillis() - config.getStatistic().reqStart);
        try {
            if (listener != null) {
                listener.onFinished(event);
            }
        } catch (RemoteException | RuntimeException e) {
            Logger.e(TAG, "onFinished failed", requestId, e);
        }
    }
}
