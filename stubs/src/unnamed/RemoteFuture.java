// Stand-in for ANet's RemoteFuture (not served): the handle of a sent request.
package unnamed;

import android.os.RemoteException;

public interface RemoteFuture {
    /**
     * Cancels the request; its listener then hears -204 unless the request has already finished.
     */
    boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;
}
