// Stand-in for ANet's ConnectionFuture (not served): the connection getConnection returns, fed by ConnectionListener.
package unnamed;

import android.os.RemoteException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import anetwork.channel.aidl.DefaultFinishEvent;

/**
 * Waits are bounded by the request's timeout plus a grace second: the request's own timeout task
 * normally ends them first. Data that comes after the finish event is dropped.
 */
class ConnectionFuture implements RemoteConnection {
    private static final long GRACE_MS = 1000;
    private static final byte[] END = new byte[0];
    private final long waitMs;
    private final CountDownLatch answered = new CountDownLatch(1);
    private final BlockingQueue<byte[]> chunks = new LinkedBlockingQueue<>();
    private final Body body = new Body();
    private volatile RemoteFuture future;
    private volatile int statusCode;
    private volatile Map<String, List<String>> headers;
    private volatile DefaultFinishEvent finish;

    ConnectionFuture(RequestConfig config) {
        waitMs = config.getTimeout() + GRACE_MS;
    }

    void setFuture(RemoteFuture future) {
        this.future = future;
    }

    synchronized void onResponseCode(int code, Map<String, List<String>> headers) {
        if (finish == null) {
            this.headers = headers;
            statusCode = code;
            answered.countDown();
        }
    }

    synchronized void onDataReceived(byte[] data) {
        if (finish == null) {
            chunks.add(data);
        }
    }

    synchronized void onFinished(DefaultFinishEvent event) {
        if (finish == null) {
            finish = event;
            if (answered.getCount() > 0) {
                statusCode = event.getCode();
                answered.countDown();
            }
            chunks.add(END);
        }
    }

    @Override
    public int getStatusCode() throws RemoteException {
        awaitAnswer();
        return statusCode;
    }

    @Override
    public Map<String, List<String>> getHeaders() throws RemoteException {
        awaitAnswer();
        return headers;
    }

    @Override
    public RemoteInputStream getInputStream() {
        return body;
    }

    @Override
    public RequestStats getStatisticData() {
        DefaultFinishEvent event = finish;
        return event != null ? event.getStatisticData() : null;
    }

    /** A request still unanswered after the wait is cancelled, which answers it with -204. */
    private void awaitAnswer() throws RemoteException {
        try {
            RemoteFuture f = future;
            if (!answered.await(waitMs, TimeUnit.MILLISECONDS) && f != null) {
                f.cancel(true);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RemoteException("interrupted");
        }
    }

    private class Body implements RemoteInputStream {
        private byte[] chunk = END;
        private int position;
        private boolean ended;

        @Override
        public int length() {
            Map<String, List<String>> h = headers;
            List<String> values = h != null ? h.get("content-length") : null;
            try {
                return values == null || values.isEmpty() ? 0 : Math.max(0, Integer.parseInt(values.get(0)));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public synchronized int read(byte[] buffer) throws RemoteException {
            while (position == chunk.length) {
                if (ended) {
                    return -1;
                }
                try {
                    chunk = chunks.poll(waitMs, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RemoteException("interrupted");
                }
                if (chunk == null) {
                    chunk = END;
                    throw new RemoteException("read timed out");
                }
                position = 0;
                ended = chunk == END;
            }
            int count = Math.min(buffer.length, chunk.length - position);
            System.arraycopy(chunk, position, buffer, 0, count);
            position += count;
            return count;
        }
    }
}
