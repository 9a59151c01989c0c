// Stand-in for ANet's ConnectionListener (not served): feeds a request's events to its ConnectionFuture.
package unnamed;

import android.os.Handler;

import java.util.List;
import java.util.Map;

import anetwork.channel.aidl.DefaultFinishEvent;

/**
 * Events go straight to the future on the thread that reports them; handler and context are not
 * used (getConnection passes null for both).
 */
class ConnectionListener implements RemoteListener {
    private final ConnectionFuture future;

    ConnectionListener(ConnectionFuture future, Handler handler, Object context) {
        this.future = future;
    }

    @Override
    public void onResponseCode(int code, Map<String, List<String>> headers) {
        future.onResponseCode(code, headers);
    }

    @Override
    public void onDataReceived(byte[] data) {
        future.onDataReceived(data);
    }

    @Override
    public void onFinished(DefaultFinishEvent event) {
        future.onFinished(event);
    }
}
