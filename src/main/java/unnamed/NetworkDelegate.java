/*
 * Serves network requests over a remote interface in three ways: asynchronously with a listener,
 * as a connection read later, or synchronously. Each way wraps the parcel in a RequestConfig
 * tagged with protocolVersion and starts a UnifiedRequestTask. The synchronous way reuses the
 * connection way and drains its stream into a byte array.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

import java.io.ByteArrayOutputStream;

public abstract class NetworkDelegate extends RemoteNetwork.Stub {
    /**
     * Passed into every RequestConfig this class creates.
     */
    protected int protocolVersion = 1;

    public NetworkDelegate(Context context) {
        NetworkEnv.init(context);
    }

    @Override
    public NetworkResponse syncSend(ParcelableRequest request) throws RemoteException {
        return sendSync(request);
    }


    @Override
    public RemoteFuture asyncSend(ParcelableRequest request, RemoteListener callback) throws RemoteException {
        try {
            return startRequest(new RequestConfig(request, protocolVersion), callback);
        } catch (Exception e) {
            Logger.e("anet.UnifiedNetworkDelegate", "asyncSend failed", request.getSeqNo(), e);
            // Only the message goes back to the caller; the cause itself is logged just above.
            throw new RemoteException(e.getMessage());
        }
    }

    private RemoteFuture startRequest(RequestConfig request, RemoteListener callback) throws RemoteException {
        UnifiedRequestTask requestTask = new UnifiedRequestTask(request, new CallbackDispatcher(callback, request));
        return new FutureWrapper(requestTask.start());
    }


    @Override
    public RemoteConnection getConnection(ParcelableRequest request) throws RemoteException {
        try {
            RequestConfig unifiedRequest = new RequestConfig(request, protocolVersion);
            ConnectionFuture future = new ConnectionFuture(unifiedRequest);
            // Response events reach the future through this listener, and afterwards the future is
            // linked to the running task's future.
            RemoteFuture iFuture = startRequest(unifiedRequest, new ConnectionListener(future, null, null));
            future.setFuture(iFuture);
            return future;
        } catch (Exception e) {
            Logger.e("anet.UnifiedNetworkDelegate", "asyncSend failed", request.getSeqNo(), e);
            throw new RemoteException(e.getMessage());
        }
    }

    private NetworkResponse sendSync(ParcelableRequest request) {
        NetworkResponse response = new NetworkResponse();
        try {
            ConnectionFuture networkFuture = (ConnectionFuture) getConnection(request);
            response.setStatusCode(networkFuture.getStatusCode());
            response.setHeaders(networkFuture.getHeaders());
            RemoteInputStream iStreamReader = networkFuture.getInputStream();
            if (iStreamReader != null) {
                // The reported length only sizes the buffer; reading stops at -1, not at that
                // length.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream(networkFuture.getInputStream().length());
                // Each chunk is read into a pooled 2048-byte buffer and copied out.
                ByteArray byteArrayHolder = ByteArrayPool.Holder.INSTANCE.retrieve(2048);
                while (true) {
                    int count = iStreamReader.read(byteArrayHolder.getBuffer());
                    if (count == -1) {
                        break;
                    }
                    bytes.write(byteArrayHolder.getBuffer(), 0, count);
                }
                response.setBytes(bytes.toByteArray());
                // Statistics are attached only when a body stream existed.
                response.setStatisticData(networkFuture.getStatisticData());
            }

        } catch (RemoteException e) {
            // A remote failure becomes -103, and its message is appended to the description after
            // a '|' separator.
            response.setStatusCode(-103);
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                response.setDesc(StringUtils.concat(response.getDesc(), "|", msg));
            }
        } catch (Exception e) {
            // Any other failure becomes -201 and leaves the description unchanged.
            response.setStatusCode(-201);
        }
        return response;
    }
}
