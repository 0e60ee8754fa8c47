package com.brarono.green;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarono.green.baseactivity.MainActvity;
import com.brarono.green.been.SignInfo;

import com.brarono.stubserver.StubServer;

import androidx.test.platform.app.InstrumentationRegistry;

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

    /** The port of the app's host setting, where the server listens. */
    protected static int serverPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.host_product)).getPort();
    }

    @Before
    public void startServer() throws IOException {
        server = new StubServer(serverPort()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the screen has finished itself. */
    public static void waitUntilFinishing(final android.app.Activity activity) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                }
                // a frame's time passes, so that layout and drawing run too
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in a seeded user as the login screen leaves it: the active local account. */
    public static SignInfo signIn(String userid, int utype) {
        SignInfo user = new com.google.gson.Gson().fromJson("{\"utype\":" + utype + "}", SignInfo.class);
        user.setUserid(userid);
        user.setIsUse(1);
        user.setLogin(true);
        user.save();
        return user;
    }

    /** Opens the main screen of the signed-in user, as the login does, and taps a tile of its home tab. */
    public static MainActvity tapHomeTile(int id) {
        MainActvity main = Robolectric.setupActivity(MainActvity.class);
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The texts of the visible text views under a view, in order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Clicks the button with this text in the showing dialogs, the latest first. */
    public static void clickDialogButton(String text) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && clickText(shown.get(i).getWindow().getDecorView(), text)) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no showing dialog has " + text);
    }

    /** The texts of all showing dialogs. */
    public static String dialogTexts() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append(texts(dialog.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    public static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            // as a finger would: the nearest clickable view, or the list row holding the text
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
                if (v.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
            }
            return false;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the text shows in the view. */
    public static void waitForText(final View view, final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(view).contains(text);
            }
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as between two taps of a finger (ButterKnife ignores a tap in the same frame). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the caller started last, as Android would, with its intent. */
    public static <T extends Activity> T open(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        T started = Robolectric.buildActivity(type, parcelled(intent)).setup().get();
        ShadowActivity.IntentForResult forResult = shadowOf(caller).peekNextStartedActivityForResult();
        if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent().equals(intent.getComponent())) {
            shadowOf(started).setCallingActivity(caller.getComponentName());
        }
        return started;
    }

    /** A copy of an intent as it arrives in another activity: its extras go through a parcel. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Hands the finished activity's result back to the caller that started it for a result. As on a
     * device, the caller was stopped while the other screen was in front, and gets the result after
     * its restart and before its resume.
     */
    public static void returnResult(Activity caller, Activity finished) {
        ShadowActivity callee = shadowOf(finished);
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        if (request == null || !finished.getClass().getName().equals(request.intent.getComponent().getClassName())) {
            fail(finished.getClass().getSimpleName() + " was not the next started for a result: " + (request == null ? null : request.intent));
        }
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(caller);
        instrumentation.callActivityOnStop(caller);
        instrumentation.callActivityOnRestart(caller);
        instrumentation.callActivityOnStart(caller);
        shadowOf(caller).receiveResult(request.intent, callee.getResultCode(),
                callee.getResultIntent() == null ? null : parcelled(callee.getResultIntent()));
        instrumentation.callActivityOnResume(caller);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
