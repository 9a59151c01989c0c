// Stand-in for ANet's RemoteInputStream (not served): the response body as a stream.
package unnamed;

import android.os.RemoteException;

public interface RemoteInputStream {
    /**
     * The body length the server announced, 0 when it announced none.
     */
    int length() throws RemoteException;

    /**
     * Waits for data and copies up to buffer.length bytes; -1 once the request has finished.
     */
    int read(byte[] buffer) throws RemoteException;
}
