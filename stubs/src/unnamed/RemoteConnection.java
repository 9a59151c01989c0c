// Stand-in for ANet's RemoteConnection (not served): the response of getConnection as it arrives.
package unnamed;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface RemoteConnection {
    /**
     * Waits for the HTTP status; a request that ends without one gives its error code (-202, ...).
     */
    int getStatusCode() throws RemoteException;

    /**
     * Waits like getStatusCode; null when no response came.
     */
    Map<String, List<String>> getHeaders() throws RemoteException;

    RemoteInputStream getInputStream() throws RemoteException;

    /**
     * The statistics of the finished request, null before it finishes.
     */
    RequestStats getStatisticData() throws RemoteException;
}
