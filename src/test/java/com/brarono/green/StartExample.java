package com.brarono.green;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.brarono.green.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as Android starts it, under Robolectric with the stub server: MyApplication,
 * then the launcher's SplashActivity, which asks for storage, checks for an update and opens the
 * login screen. Prints each screen and its visible texts. Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends ServerTestSupport {

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        System.out.println(texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void start() {
        final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        print(splash);
        // the user allows the storage permission that the splash asks for
        String[] asked = shadowOf(splash).getNextStartedActivity().getStringArrayExtra(
                "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        splash.onRequestPermissionsResult(10, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(splash).peekNextStartedActivity() != null;
            }
        });
        print(open(splash, LoginActivity.class));
    }
}
