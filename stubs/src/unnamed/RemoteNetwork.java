// Stand-in for ANet's RemoteNetwork AIDL interface (not served): the network service's calls.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

public interface RemoteNetwork extends IInterface {

    NetworkResponse syncSend(ParcelableRequest request) throws RemoteException;

    RemoteFuture asyncSend(ParcelableRequest request, RemoteListener listener) throws RemoteException;

    RemoteConnection getConnection(ParcelableRequest request) throws RemoteException;

    /**
     * The service side. It is a local Binder: calls are not marshalled across processes.
     */
    abstract class Stub extends Binder implements RemoteNetwork {
        /**
         * Unlike a generated AIDL Stub, this one has no asInterface or onTransact; asBinder
         * returns itself.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
