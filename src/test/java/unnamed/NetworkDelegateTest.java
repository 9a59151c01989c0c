/*
 * Runs NetworkDelegate against a local JDK HttpServer on a free loopback port to check its three
 * request paths. syncSend returns a full NetworkResponse, getConnection hands back status, headers
 * and a readable body stream, and asyncSend reports through a RemoteListener. /hello answers at
 * once, /echo returns the request's method and body, and /slow holds its answer until the release
 * latch opens in tearDown. Handlers run on a cached pool, so a blocked /slow does not hold up
 * other requests.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkDelegateTest {
    /**
     * Non-ASCII text checks that the body is passed on byte for byte.
     */
    private static final byte[] HELLO = "你好, world".getBytes(StandardCharsets.UTF_8);

    /**
     * Counted down in tearDown so any /slow handler still waiting sends its answer and its thread
     * can end.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private ExecutorService serverThreads;
    private HttpServer server;
    private NetworkDelegate delegate;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back from the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            exchange.getResponseHeaders().add("X-Test", "yes");
            respond(exchange, 200, HELLO);
        });
        // Answers 201 with the request's method and body.
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(exchange.getRequestMethod().getBytes(StandardCharsets.UTF_8));
            body.write(' ');
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            respond(exchange, 201, body.toByteArray());
        });
        // Answers only when the test ends.
        server.createContext("/slow", exchange -> {
            try {
                // The wait is capped at ten seconds, and a timeout or interrupt still sends the
                // answer.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            respond(exchange, 200, HELLO);
        });
        serverThreads = Executors.newCachedThreadPool();
        server.setExecutor(serverThreads);
        server.start();
        // The delegate is an empty anonymous subclass bound to the Robolectric application.
        delegate = new NetworkDelegate(RuntimeEnvironment.getApplication()) {
        };
    }

    @After
    public void tearDown() {
        // The latch opens before stop so that waiting handlers do not hold up the shutdown;
        // shutdownNow then interrupts any threads still left.
        release.countDown();
        server.stop(0);
        serverThreads.shutdownNow();
    }

    private static void respond(HttpExchange exchange, int code, byte[] body) throws IOException {
        // A known length is sent, so the client gets a Content-Length header rather than chunked
        // data.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void syncSendReturnsStatusHeadersAndBody() throws Exception {
        NetworkResponse response = delegate.syncSend(new ParcelableRequest(url("/hello")));

        assertEquals(200, response.getStatusCode());
        // The header is looked up in lower case, although the server sent X-Test.
        assertEquals("yes", response.getHeaders().get("x-test").get(0));
        assertArrayEquals(HELLO, response.getBytes());
        assertEquals(200, response.getStatisticData().resultCode);
        assertEquals("127.0.0.1", response.getStatisticData().host);

        // A request that cannot be built fails the remote call: -103 with the reason appended.
        NetworkResponse failed = delegate.syncSend(new ParcelableRequest("ftp://127.0.0.1/x"));
        assertEquals(-103, failed.getStatusCode());
        assertTrue(failed.getDesc(), failed.getDesc().startsWith(ErrorMessages.getMessage(-103) + "|"));
    }

    @Test
    public void getConnectionGivesStatusHeadersAndBodyStream() throws Exception {
        ParcelableRequest request = new ParcelableRequest(url("/echo"));
        request.method = "POST";
        request.body = "ping".getBytes(StandardCharsets.UTF_8);

        RemoteConnection connection = delegate.getConnection(request);
        assertEquals(201, connection.getStatusCode());
        // "POST ping" is 9 bytes: the 4-byte method, one space and the 4-byte body.
        assertEquals("9", connection.getHeaders().get("content-length").get(0));
        RemoteInputStream stream = connection.getInputStream();
        assertEquals(9, stream.length());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // A 3-byte buffer makes the body arrive in three reads, so the stream must read in parts
        // and end with -1.
        byte[] buffer = new byte[3];
        for (int count; (count = stream.read(buffer)) != -1; ) {
            body.write(buffer, 0, count);
        }
        assertEquals("POST ping", body.toString("UTF-8"));
        assertEquals(201, connection.getStatisticData().resultCode);
    }

    @Test
    public void unansweredRequestFinishesOnceWithTimeout() throws Exception {
        ParcelableRequest request = new ParcelableRequest(url("/slow"));
        // A 300 ms timeout against a server that waits up to ten seconds forces the timeout path.
        request.timeout = 300;
        List<DefaultFinishEvent> finishes = new CopyOnWriteArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        RemoteFuture future = delegate.asyncSend(request, new RemoteListener() {
            @Override
            public void onResponseCode(int code, Map<String, List<String>> headers) {
            }

            @Override
            public void onDataReceived(byte[] data) {
            }

            @Override
            public void onFinished(DefaultFinishEvent event) {
                finishes.add(event);
                finished.countDown();
            }
        });

        // The single finish must arrive within 5 seconds.
        assertTrue(finished.await(5, TimeUnit.SECONDS));
        // A later cancel must not finish the request again.
        future.cancel(true);
        // The 300 ms pause gives a second finish time to arrive, if cancel sent one, before the
        // count is checked.
        Thread.sleep(300);
        assertEquals(1, finishes.size());
        // Both the event and its statistics carry -202 for the timeout.
        assertEquals(-202, finishes.get(0).getCode());
        assertEquals(-202, finishes.get(0).getStatisticData().resultCode);

        ParcelableRequest syncRequest = new ParcelableRequest(url("/slow"));
        syncRequest.timeout = 300;
        // The same timeout applies to syncSend, which returns -202 as its status.
        assertEquals(-202, delegate.syncSend(syncRequest).getStatusCode());
    }
}
