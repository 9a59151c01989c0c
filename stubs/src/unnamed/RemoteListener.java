// Stand-in for ANet's RemoteListener (not served): told what happens to an asyncSend request.
package unnamed;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import anetwork.channel.aidl.DefaultFinishEvent;

public interface RemoteListener {

    void onResponseCode(int code, Map<String, List<String>> headers) throws RemoteException;

    void onDataReceived(byte[] data) throws RemoteException;

    /**
     * Called once per request, last.
     */
    void onFinished(DefaultFinishEvent event) throws RemoteException;
}
