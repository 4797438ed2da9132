package com.teldanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

/**
 * A MockWebServer on 127.0.0.1 that BaseWrapperClass is pointed at (system property HostName),
 * answering each test's own replies, and a bounded wait that runs the main looper, where the
 * replies are handled.
 */
public class TestServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("HostName", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @Override
    protected void after() {
        // Lets ButterKnife's click debouncing re-enable clicks for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("HostName");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** The next request: checks its path and returns its JSON body. */
    public JSONObject request(String path) throws Exception {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request to " + path, request);
        assertEquals("/" + path, request.getPath());
        return new JSONObject(request.getBody().readUtf8());
    }

    /** Runs the main looper until the condition holds, for 5 seconds at most. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline)
                fail("timed out waiting for the reply to be handled");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
