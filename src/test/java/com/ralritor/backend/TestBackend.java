package com.ralritor.backend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralritor.network.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * One backend stand-in for the whole test run, on free ports of 127.0.0.1, the app pointed at it. Call
 * {@link #start()} from a {@code @BeforeClass}, before the application's first connection: ApiClient builds its
 * HTTP base once and SocketClient keeps its session, so the stand-in lives until the JVM ends.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer().start(0, 0);
            System.setProperty(ApiClient.BACKEND_PROPERTY, server.property());
        }
        return server;
    }

    /** The access logs the stand-in was sent (command 42): {device no, module, url, time} each. */
    public static List<String[]> accessLogs() throws Exception {
        Store store = start().store;
        synchronized (store) {
            return new ArrayList<>(store.accessLogs);
        }
    }

    /** Idles the main looper (where replies are handed to the app) until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }
}
