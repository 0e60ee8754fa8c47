/*
 * Drives the village, town and center receiving screens end to end under Robolectric, against the
 * test server inherited from MediaTestSupport. Each test signs in with a user id and role number,
 * then taps through lists, the scanner and the bind or confirm screens. It then reads the server's
 * "lines" records to check their status fields. The tab, scanRow and status helpers are shared by
 * the tests. scanRow relies on the camera permission and the fake camera set up in camera() before
 * each test. The tests depend on the lines the server already holds: olsid 601 to 604, with their
 * order numbers and QR codes.
 */
package com.brarono.green.work;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.qrcode.CaptureActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that each tab shows all its rows
public class ReceivingJobsTest extends MediaTestSupport {

    /**
     * Runs before each test, so the scanner opened by scanRow finds the camera permission granted
     * and one camera registered under id 0.
     */
    @Before
    public void camera() {
        grant(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /**
     * Selects the tab and returns the pager itself rather than one page, so later text searches
     * run over the pager's child views.
     */
    private static View tab(android.app.Activity host, int index) {
        ViewPager pager = (ViewPager) host.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        return pager;
    }

    private int status(int olsid, String station) {
        return server.find("lines", "olsid", String.valueOf(olsid)).get(station).getAsInt();
    }

    /**
     * Extra type 1 builds the list as the center's, with three tabs. Without the extra the same
     * activity is the town list, with two tabs.
     */
    private static TownTakeManageActivity centerList() {
        return Robolectric.buildActivity(TownTakeManageActivity.class, new Intent().putExtra("type", 1)).setup().get();
    }

    /** Taps the list's 扫码收货 and reads this code in the scanner that it opens. */
    private static void scanRow(android.app.Activity host, View pager, String code) throws Exception {
        clickText(pager, "扫码收货");
        CaptureActivity scanner = open(host, CaptureActivity.class);
        showCode(scanner, code);
        returnResult(host, scanner);
    }

    @Test
    public void setAReceiveDate() {
        signIn("1005", 5);
        VillageTakeActivity village = Robolectric.setupActivity(VillageTakeActivity.class);
        View pager = tab(village, 0);
        waitForText(pager, "D20261203001");
        clickText(pager, "收货时间");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 11 is December and the stored date is
        // expected to read 2026-12-20.
        picker.updateDate(2026, 11, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return status(601, "villageStatus") == 1;
            }
        });
        assertEquals("2026-12-20", server.find("lines", "olsid", "601").get("predictTakeTime").getAsString());
        waitForText(tab(village, 1), "2026-12-20");
    }

    @Test
    public void scanALineThenBindItWithAWeight() throws Exception {
        signIn("1005", 5);
        final VillageTakeActivity village = Robolectric.setupActivity(VillageTakeActivity.class);
        View pager = tab(village, 1);
        waitForText(pager, "D20261203002");
        scanRow(village, pager, "QR-602");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(village).peekNextStartedActivity() != null;
            }
        });
        final OrderBindActivity bind = open(village, OrderBindActivity.class);
        type(bind, R.id.produce_weight_et, "3.2");
        click(bind, R.id.bind_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return status(602, "villageStatus") == 2 && shadowOf(bind).peekNextStartedActivity() != null;
            }
        });
        OrderBindSuccessActivity success = open(bind, OrderBindSuccessActivity.class);
        assertTrue(texts(success.findViewById(android.R.id.content)).contains("3.2"));
        assertEquals("QR-602", server.find("lines", "olsid", "602").get("qrCode").getAsString());
    }

    @Test
    public void confirmATownLineFromItsScan() {
        signIn("1004", 4);
        // The town confirm screen is opened directly with a scanned code in its extras, skipping
        // the list and the scanner.
        final OrderAffirmActivity affirm = Robolectric.buildActivity(OrderAffirmActivity.class,
                new Intent().putExtra("code", "QR-604")).setup().get();
        waitForText(affirm.findViewById(android.R.id.content), "D20261203004");
        click(affirm, R.id.bind_tv);
        waitUntilFinishing(affirm);
        assertEquals(2, status(604, "townStatus"));
        TownTakeManageActivity town = Robolectric.setupActivity(TownTakeManageActivity.class);
        waitForText(tab(town, 1), "D20261203004");
    }

    @Test
    public void rejectALineWithTwoReasonsAndARemark() throws Exception {
        signIn("1003", 3);
        TownTakeManageActivity center = centerList();
        View pager = tab(center, 0);
        waitForText(pager, "D20261203003");
        scanRow(center, pager, "QR-603");
        final OrderAffirmActivity affirm = open(center, OrderAffirmActivity.class);
        waitForText(affirm.findViewById(android.R.id.content), "D20261203003");
        // The rejection dialog takes two reason boxes and a remark. The list is then expected to
        // show the labels 信息不匹配 and 商品不合格 for those two boxes.
        click(affirm, R.id.rejection_tv);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) dialog.findViewById(R.id.un_map_rb)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.disqualification_rb)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.remake_et)).setText("包装破损");
        dialog.findViewById(R.id.upload_tv).performClick();
        waitUntilFinishing(affirm);
        // centerStatus 1 records the rejection. The line then moves to the center list's second
        // tab, showing its remark and both reasons.
        assertEquals(1, status(603, "centerStatus"));
        View rejected = tab(center, 1);
        waitForText(rejected, "包装破损");
        assertTrue(texts(rejected).contains("信息不匹配"));
        assertTrue(texts(rejected).contains("商品不合格"));
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        signIn("1004", 4);
        final OrderAffirmActivity affirm = Robolectric.buildActivity(OrderAffirmActivity.class,
                new Intent().putExtra("code", "QR-999")).setup().get();
        // An unknown code makes the confirm screen toast 未找到该订单 and finish on its own.
        waitUntilFinishing(affirm);
        assertEquals("未找到该订单", ShadowToast.getTextOfLatestToast());

        // at the center, a row's scan must read that row's code
        signIn("1003", 3);
        TownTakeManageActivity center = centerList();
        View pager = tab(center, 0);
        waitForText(pager, "D20261203003");
        scanRow(center, pager, "QR-604");
        final OrderAffirmActivity wrong = open(center, OrderAffirmActivity.class);
        waitUntilFinishing(wrong);
        assertEquals("未找到该订单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status(603, "centerStatus"));
    }

    @Test
    public void leavingAListWhileItLoads() throws Exception {
        signIn("1003", 3);
        // a server that takes the calls and does not answer them
        stopServer();
        try (java.net.ServerSocket silent = new java.net.ServerSocket(serverPort())) {
            ActivityController<VillageTakeActivity> village = Robolectric.buildActivity(VillageTakeActivity.class).setup();
            ActivityController<TownTakeManageActivity> center = Robolectric.buildActivity(TownTakeManageActivity.class,
                    new Intent().putExtra("type", 1)).setup();
            village.pause().stop().destroy();
            center.pause().stop().destroy();
            // the cancelled calls fail after the screens are gone
            Thread.sleep(500);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theCenterListIsThereAgainAfterAnotherTab() {
        signIn("1003", 3);
        TownTakeManageActivity center = centerList();
        waitForText(tab(center, 0), "D20261203003");
        // the received tab, two away: the first tab's view goes and is built again on return
        ((ViewPager) center.findViewById(R.id.pager)).setCurrentItem(2, false);
        ((ViewPager) center.findViewById(R.id.pager)).setCurrentItem(0, false);
        // The rebuilt first page must load its rows again for this text to appear.
        waitForText(center.findViewById(R.id.pager), "D20261203003");
    }

    @Test
    public void theTownHasTwoTabsAndTheCenterThree() {
        signIn("1004", 4);
        TownTakeManageActivity town = Robolectric.setupActivity(TownTakeManageActivity.class);
        // Same activity with different extras: without type the adapter has two pages, and with
        // type 1 it has three.
        assertEquals(2, ((ViewPager) town.findViewById(R.id.pager)).getAdapter().getCount());
        TownTakeManageActivity center = centerList();
        assertEquals(3, ((ViewPager) center.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
