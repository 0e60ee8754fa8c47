package com.brarono.green;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.brarono.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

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

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Starts the activity that the caller started last, as Android would, with its intent. */
    public static <T extends Activity> T open(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished activity's result back to the caller that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        ShadowActivity callee = shadowOf(finished);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, callee.getResultCode(), callee.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
