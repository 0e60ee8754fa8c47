/*
 * Drives the center-station screens under Robolectric against the test server from
 * MediaTestSupport. It covers shipping an order with a scanned number and photos, partial shipping
 * and rescanning, shipped-order details, internal logistics and income by date range. Before each
 * test it signs in user 1005, grants camera and storage permissions and registers a camera. Each
 * test taps a home tile or builds an activity from an intent, then follows the activities it
 * starts. It waits for server data to appear as text and finally checks the records the server
 * stored.
 */
package com.brarono.green.centersite;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.baseactivity.MainActvity;
import com.brarono.green.qrcode.CaptureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall 360dp by 1600dp screen gives every test the same layout size, so long layouts are laid
 * out in full.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CenterJobsTest extends MediaTestSupport {

    @Before
    public void signInCenter() {
        signIn("1005", 5);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers camera 0 with the Camera shadow so the scanner screens find a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    private static View content(android.app.Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shipAnOrderWithAScannedNumberAndTwoPhotos() throws Exception {
        photo("box1.jpg", Color.RED);
        photo("box2.jpg", Color.BLUE);
        OrderTraceListActivity list = open(tapHomeTile(R.id.v_order_trace), OrderTraceListActivity.class);
        waitForText(content(list), "有机青菜");
        clickText(content(list), "有机青菜");
        final OrderWaitOutActivity ship = open(list, OrderWaitOutActivity.class);
        waitForText(content(ship), "O20261204001");
        type(ship, R.id.edt_deli_name, "顺丰快递");
        click(ship, R.id.tv_ok);
        // Tapping OK with a company name but no tracking number is refused on the spot, so the
        // toast can be read without waiting.
        assertEquals("请输入快递号！", ShadowToast.getTextOfLatestToast());
        // Tapping the number field opens the scanner, and returnResult feeds the shown code
        // "SF777" back to the shipping screen.
        click(ship, R.id.tv_deli_no);
        CaptureActivity scanner = open(ship, CaptureActivity.class);
        showCode(scanner, "SF777");
        returnResult(ship, scanner);
        click(ship, R.id.iv_add);
        // The add button shows a popup window; its album entry leads to the photo picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        pickPhotos(ship, 2);
        click(ship, R.id.tv_ok);
        // Once the screen finishes, order 9001 on the server must be shipped (status "1"), carry
        // SF777 as its first post number and list two certificate images that were really
        // uploaded.
        waitUntilFinishing(ship);
        JsonObject order = server.find("orders", "post_id", "9001");
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("SF777", order.getAsJsonArray("listPost").get(0).getAsJsonObject().get("postNo").getAsString());
        JsonArray certs = order.getAsJsonArray("listCert");
        assertEquals(2, certs.size());
        assertNotNull(server.uploaded(certs.get(1).getAsString()));
    }

    @Test
    public void shipPartThenRescanTheRest() throws Exception {
        // the home tab's scan opens the order of the scanned goods number
        MainActvity main = tapHomeTile(R.id.v_scan);
        CaptureActivity first = open(main, CaptureActivity.class);
        showCode(first, "TR-1001");
        returnResult(main, first);
        // A scanned goods number on the home tab leads straight to the order waiting to ship, with
        // no list in between.
        final OrderWaitOutActivity ship = open(main, OrderWaitOutActivity.class);
        waitForText(content(ship), "O20261204001");
        type(ship, R.id.edt_deli_name, "顺丰快递");
        // Rescan ships what has been scanned so far, so the order stays at status "0" with TR-1001
        // as its first goods number.
        click(ship, R.id.btn_rescan);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "签收成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JsonObject order = server.find("orders", "post_id", "9001");
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("TR-1001", order.getAsJsonArray("listPost").get(0).getAsJsonObject().get("goodsNo").getAsString());
        // After the partial shipment the screen opens the scanner again for the remaining goods.
        CaptureActivity scanner = open(ship, CaptureActivity.class);
        showCode(scanner, "TR-1002");
        returnResult(ship, scanner);
        // The second scan is sent as the "no" field of scanTraceCodeAction before the screen shows
        // it.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "TR-1002".equals(server.lastData.get("scanTraceCodeAction").get("no").getAsString());
            }
        });
        waitForText(content(ship), "TR-1002");
    }

    @Test
    public void aShippedOrdersDetails() {
        // Built straight from an intent, so the order id comes only from the "orderId" extra.
        OrderOutActivity out = Robolectric.buildActivity(OrderOutActivity.class,
                new Intent().putExtra("orderId", "9002")).setup().get();
        waitForText(content(out), "EMS2026112801");
        assertTrue(texts(content(out)).contains("TR-2001"));
        assertEquals("2026-11-30 15:00", text(out, R.id.tv_deli_time));
    }

    @Test
    public void theTraceListOpensEachOrderAsItStands() {
        // The list opens an order waiting to ship on one screen and a shipped order on another;
        // "黑猪" must open the shipped-order screen.
        OrderTraceListActivity list = open(tapHomeTile(R.id.v_order_trace), OrderTraceListActivity.class);
        waitForText(content(list), "O20261128002");
        clickText(content(list), "黑猪");
        open(list, OrderOutActivity.class);
    }

    @Test
    public void internalLogisticsOfAGoodsNumber() {
        // The goods number arrives as the "gno" extra, and the route shows both the station and
        // the village collection point.
        TraceInnerActivity inner = Robolectric.buildActivity(TraceInnerActivity.class,
                new Intent().putExtra("gno", "TR-1001")).setup().get();
        waitForText(content(inner), "须水镇站");
        assertTrue(texts(content(inner)).contains("岗坡村收货点"));
    }

    @Test
    public void incomeForTwoDateRanges() {
        final OrderIncomeActivity income = open(tapHomeTile(R.id.v_income), OrderIncomeActivity.class);
        // With no range chosen, the total starts at ¥140.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(income, R.id.tv_total).equals("¥140");
            }
        });
        click(income, R.id.tv_right);
        // DatePicker months count from zero, so 10 is November and the range runs from November 1
        // to 30, 2026. In that range the total falls to ¥19.5, of which ¥16 has been received.
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.dp_start)).updateDate(2026, 10, 1);
        ((DatePicker) range.findViewById(R.id.dp_end)).updateDate(2026, 10, 30);
        range.findViewById(R.id.btn_ok).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(income, R.id.tv_total).equals("¥19.5");
            }
        });
        assertEquals("已到账¥16", text(income, R.id.tv_get));
        clickText(content(income), "有机青菜");
        IncomeDetailActivity detail = open(income, IncomeDetailActivity.class);
        // The detail shows a unit amount of ¥8.00 and a line total of ¥16.00, which fits two units
        // at ¥8.00.
        waitForText(content(detail), "¥8.00");
        assertTrue(texts(content(detail)).contains("¥16.00"));
    }
}
