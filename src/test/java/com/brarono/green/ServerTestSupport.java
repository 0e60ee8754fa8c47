package com.brarono.green;

import android.net.Uri;
import android.os.Looper;

import com.brarono.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server at the app's host setting for each test, and waits for the app's callbacks. */
public abstract class ServerTestSupport {

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        String host = RuntimeEnvironment.getApplication().getString(R.string.host_product);
        server = new StubServer(Uri.parse(host).getPort()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
