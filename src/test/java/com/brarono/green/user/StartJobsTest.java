/*
 * Runs startup, login and the signed-in home screens against the test server from
 * ServerTestSupport. It covers the splash screen with granted or denied storage, landing on the
 * right home tab for each test number, refusing a wrong password and switching the server
 * environment. It also covers logging out two ways, deleting a growth record and the screen each
 * home tile opens. logIn goes through the real login screen and waits for it to start the main
 * screen. Later checks then read the local SignInfo store, the tab fragments and the server's last
 * request.
 */
package com.brarono.green.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brarono.green.R;
import com.brarono.green.ServerTestSupport;
import com.brarono.green.SplashActivity;
import com.brarono.green.api.HostConfig;
import com.brarono.green.baseactivity.MainActvity;
import com.brarono.green.been.SignInfo;
import com.brarono.green.centersite.CenterSiteFragment;
import com.brarono.green.countrysite.CountrySiteFragment;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.PreferenceUtils;
import com.brarono.green.work.HomePageFragment;
import com.brarono.green.work.story.ProGrowActivity;
import com.brarono.green.work.story.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartJobsTest extends ServerTestSupport {

    /**
     * Polls until the activity has started another one. peek leaves that intent in the queue, so
     * the next open call can still take it.
     */
    private static void waitStarted(final Activity from) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    /** Logs in on the login screen as a user would and returns the main screen it opens. */
    private static MainActvity logIn(String mobile, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edt_usrname, mobile);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
        // The login reply comes back asynchronously, so the main screen is only started after
        // waiting.
        waitStarted(login);
        return open(login, MainActvity.class);
    }

    /**
     * The home tab is the first fragment the main screen's fragment manager holds.
     */
    private static Fragment homeTab(MainActvity main) {
        return main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void fromTheSplashToTheLoginScreen() {
        final SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash asks for storage permission before anything else.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the granted result with request code 10. Only after that does the splash check
        // for updates and move to the login screen.
        splash.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitStarted(splash);
        open(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // The update check sends the app's package name.
        assertEquals("com.brarono.green", server.lastData.get("checkUpdate").get("packageName").getAsString());
    }

    @Test
    public void aDeniedStorageRequestStillOpensTheLoginScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // Even when storage is denied, the splash still opens the login screen and finishes.
        splash.onRequestPermissionsResult(10, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        open(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachRoleLandsOnItsHomeTab() {
        // Each row lists a phone number, the home fragment class it must land on and the expected
        // visibility of the order tile, or null to skip that check.
        Object[][] roles = {{"13800000001", HomePageFragment.class, View.GONE}, {"13800000003", HomePageFragment.class, View.VISIBLE},
                {"13800000004", CountrySiteFragment.class, null}, {"13800000005", CenterSiteFragment.class, null}};
        for (Object[] role : roles) {
            MainActvity main = logIn((String) role[0], "123456");
            Fragment home = homeTab(main);
            assertEquals(role[1], home.getClass());
            if (role[2] != null) {
                // the deliverer (3) sees the order tiles, the farmer (1) does not
                assertEquals(role[2], home.getView().findViewById(R.id.v_rechargemanage).getVisibility());
            }
            assertEquals((String) role[0], AppUtils.findActiveSignInfo().getPhone());
            // After each of the four logins in a row, exactly one SignInfo is marked in use, so
            // the previous user no longer counts as active.
            assertEquals(1, DataSupport.where("isuse = ?", "1").find(SignInfo.class).size());
        }
    }

    @Test
    public void aWrongPasswordIsRefused() {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edt_usrname, "13800000001");
        // Uses a known number with a wrong password.
        type(login, R.id.edt_password, "654321");
        click(login, R.id.btn_login);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "账号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The refusal is only a toast, with no screen started.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void theServerSwitchIsRememberedAndUsed() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // A long press on the logo opens the environment dialog, where "开发环境" picks the dev
        // server.
        login.findViewById(R.id.img_logo).performLongClick();
        clickDialogButton("开发环境");
        try {
            assertEquals("dev", PreferenceUtils.getString(login, "product"));
            // after a restart the app reads the saved environment again, as MyApplication does
            assertTrue(HostConfig.getHost(RuntimeEnvironment.getApplication()).endsWith("/dev/"));
            logIn("13800000001", "123456");
            // The login request then goes to the dev path.
            assertEquals("/dev/login", server.lastPath);
        } finally {
            // the preferences are cached statically, past this test
            PreferenceUtils.putValue(login, "product", "product");
        }
    }

    @Test
    public void logOutFromTheUserTabAndFromSettings() {
        MainActvity main = logIn("13800000001", "123456");
        // Signed in, the user tab is the second fragment.
        Fragment user = main.getSupportFragmentManager().getFragments().get(1);
        user.getView().findViewById(R.id.btn_logout).performClick();
        clickDialogButton("确定");
        open(main, LoginActivity.class);
        // Logging out from the user tab removes the stored SignInfo altogether.
        assertNull(DataSupport.findFirst(SignInfo.class));

        logIn("13800000003", "123456");
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        // Logging out from settings keeps the SignInfo but marks it logged out, leaves no active
        // user and reopens the main screen.
        click(set, R.id.btn_logout);
        clickDialogButton("确定");
        MainActvity signedOutMain = open(set, MainActvity.class);
        SignInfo signedOut = DataSupport.findFirst(SignInfo.class);
        assertTrue(!signedOut.isLogin());
        assertNull(AppUtils.findActiveSignInfo());
        // signed out, the user tab is the only one, and its prompt leads to login
        signedOutMain.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_user).performClick();
        open(signedOutMain, LoginActivity.class);
    }

    @Test
    public void growthRecordsAreListedAndOneDeleted() {
        // Signs in user 1001 before opening the growth screens.
        signIn("1001", 1);
        ProGrowActivity grow = Robolectric.setupActivity(ProGrowActivity.class);
        final View products = grow.findViewById(android.R.id.content);
        waitForText(products, "有机青菜");
        clickText(products, "有机青菜");
        final RecordActivity records = open(grow, RecordActivity.class);
        final View list = records.findViewById(android.R.id.content);
        waitForText(list, "青菜长到一拃高");
        clickText(list, "删除");
        clickDialogButton("确定");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The delete is done when exactly one "青菜" is left inside the text. For example,
                // "a青菜b" splits into two pieces.
                return texts(list).split("青菜").length == 2;
            }
        });
        // The server keeps one report for product 7001 after the delete.
        assertEquals(1, server.where("reports", "gid", "7001").size());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        // Each row lists a phone number, a home tile id and the class name after
        // "com.brarono.green." that the tile must start.
        Object[][] tiles = {{"13800000001", R.id.rl_sign, "work.singin.SiginInActivity"},
                {"13800000001", R.id.v_merchantmanage, "work.farm.AddFarmInfoActivity"},
                {"13800000001", R.id.v_mymerchants, "work.farm.FarmListActivity"},
                {"13800000001", R.id.v_activitymanage, "work.product.AddProductActivity"},
                {"13800000001", R.id.v_pushmanage, "work.product.ProductListActivity"},
                {"13800000001", R.id.v_reuternmanage, "work.story.ProGrowActivity"},
                {"13800000001", R.id.v_huodong, "work.huodong.HuodongguanliActivity"},
                {"13800000003", R.id.v_trace, "work.goodstrace.TraceListActivity"},
                {"13800000004", R.id.order_manage_ll, "work.TownTakeManageActivity"},
                {"13800000004", R.id.v_merchantmanage, "qrcode.CaptureActivity"},
                {"13800000004", R.id.v_goods_trace, "countrysite.GoodsTraceListActivity"},
                {"13800000005", R.id.order_manage_ll, "work.VillageTakeActivity"},
                {"13800000005", R.id.v_pushmanage, "work.product.ProductListActivity"},
                {"13800000005", R.id.v_order_trace, "centersite.OrderTraceListActivity"},
                {"13800000005", R.id.v_income, "centersite.OrderIncomeActivity"}};
        MainActvity main = null;
        for (Object[] tile : tiles) {
            // Logs in again only on the first row or when the phone number changes, so rows for
            // the same number reuse one main screen.
            if (main == null || !tile[0].equals(AppUtils.findActiveSignInfo().getPhone())) {
                main = logIn((String) tile[0], "123456");
            }
            homeTab(main).getView().findViewById((Integer) tile[1]).performClick();
            // getNextStartedActivity takes each intent off the queue, so every row sees only the
            // screen its own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("com.brarono.green." + tile[2], next.getComponent().getClassName());
        }
        // the village station's scan comes back to its home tab, which opens the order to confirm
        main = logIn("13800000004", "123456");
        homeTab(main).getView().findViewById(R.id.v_merchantmanage).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        // Hands the scan result back to the main screen as if the scanner had returned the code
        // "5001".
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("code", "5001"));
        Intent affirm = shadowOf(main).getNextStartedActivity();
        assertEquals("com.brarono.green.work.OrderAffirmActivity", affirm.getComponent().getClassName());
        assertEquals("5001", affirm.getStringExtra("code"));
    }
}
