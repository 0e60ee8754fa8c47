/*
 * Covers the delivery screens for user 1003 with role 3: the tabbed delivery list, and shipping an
 * order with a courier picked from a popup and a number read by the scanner. It also covers
 * viewing a shipped order, checking a pickup code, the scanner's own result, and shipping a goods
 * item with a typed courier and number. Each test drives an activity under Robolectric and waits
 * for texts loaded from the inherited test server. It then checks the server's "deliveries"
 * records for postStatus and the posted number.
 */
package com.brarono.green.work.delivery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.qrcode.CaptureActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeliveryJobsTest extends MediaTestSupport {

    /**
     * Runs before each test: every screen here works as this user, and the camera permission plus
     * one registered camera let the scanner open.
     */
    @Before
    public void signInCooperative() {
        signIn("1003", 3);
        grant(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /**
     * Selects the tab and returns the pager, so text checks run over the pager's child views.
     */
    private static View tab(DeliveryListActivity list, int index) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        return pager;
    }

    @Test
    public void theTabsListTheSeededOrders() {
        DeliveryListActivity list = Robolectric.setupActivity(DeliveryListActivity.class);
        waitForText(tab(list, 0), "D20261201003");
        waitForText(tab(list, 2), "有机青菜");
        assertTrue(texts(tab(list, 2)).contains("五斤装"));
    }

    @Test
    public void shipAnOrderWithAScannedNumber() throws Exception {
        final DeliveryDetailActivity detail = Robolectric.buildActivity(DeliveryDetailActivity.class,
                new Intent().putExtra("deli_id", "8001").putExtra("type", 0)).setup().get();
        waitForText(detail.findViewById(android.R.id.content), "D20261201001");
        // The courier name opens a popup; its fourth item, tv_4, should set the name to 韵达快递.
        click(detail, R.id.tv_postname);
        View couriers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        couriers.findViewById(R.id.tv_4).performClick();
        assertEquals("韵达快递", ((TextView) detail.findViewById(R.id.tv_postname)).getText().toString());
        // Tapping the number field opens the scanner. The code it reads is written into
        // tv_postnumber once the result is handed back.
        click(detail, R.id.tv_deli_no);
        CaptureActivity scanner = open(detail, CaptureActivity.class);
        showCode(scanner, "YD9876543210");
        returnResult(detail, scanner);
        assertEquals("YD9876543210", ((EditText) detail.findViewById(R.id.tv_postnumber)).getText().toString());
        // Confirming should set postStatus 1 for delivery 8001 and save the scanned number as the
        // first entry of its listPost.
        click(detail, R.id.btn_comfirm);
        waitUntilFinishing(detail);
        JsonObject line = server.find("deliveries", "postId", "8001");
        assertEquals(1, line.get("postStatus").getAsInt());
        assertEquals("YD9876543210", line.getAsJsonArray("listPost").get(0).getAsJsonObject().get("postNo").getAsString());

        // Extra index 3 opens the list on its fourth tab, where the shipped goods should now show.
        DeliveryListActivity list = Robolectric.buildActivity(DeliveryListActivity.class, new Intent().putExtra("index", 3)).setup().get();
        waitForText(tab(list, 3), "五斤装");
    }

    @Test
    public void openAShippedOrder() {
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("deli_id", "8002").putExtra("type", 1)).setup().get();
        View content = order.findViewById(android.R.id.content);
        waitForText(content, "SF100200300");
        assertTrue(texts(content).contains("顺丰快递"));
    }

    @Test
    public void verifyAPickupCode() {
        final TakeProductWithCodeActivity verify = Robolectric.buildActivity(TakeProductWithCodeActivity.class,
                new Intent().putExtra("orderId", "D20261201003")).setup().get();
        // A wrong code comes first: the app toasts 提货码错误, shows code_error_tv, and leaves
        // postStatus at 2.
        typeCode(verify, "135790");
        click(verify, R.id.take_product_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "提货码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.VISIBLE, verify.findViewById(R.id.code_error_tv).getVisibility());
        assertEquals(2, server.find("deliveries", "orderNo", "D20261201003").get("postStatus").getAsInt());
        // The right code should start TakeProductSuccessActivity and move postStatus from 2 to 3.
        typeCode(verify, "246810");
        click(verify, R.id.take_product_tv);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(verify).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(TakeProductSuccessActivity.class.getName());
            }
        });
        assertEquals(3, server.find("deliveries", "orderNo", "D20261201003").get("postStatus").getAsInt());
    }

    /**
     * Writes one character into each child box of the code input. The loop counts boxes, not
     * characters, so extra characters are ignored and a code shorter than the box count throws
     * StringIndexOutOfBoundsException.
     */
    private static void typeCode(Activity verify, String code) {
        ViewGroup boxes = (ViewGroup) verify.findViewById(R.id.inp_code_vc);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(code.charAt(i)));
        }
    }

    @Test
    public void theScannerReadsAQrCodeFromTheCamera() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The scanner is started for a result from a plain activity, so the result code and intent
        // it sets can be read from its shadow.
        caller.startActivityForResult(new Intent(caller, CaptureActivity.class), 7);
        CaptureActivity scanner = open(caller, CaptureActivity.class);
        showCode(scanner, "TRACE-0001");
        // Reading a code finishes the scanner at once, with RESULT_OK and the text in the extra
        // "code".
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("TRACE-0001", shadowOf(scanner).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void shipAGoodsItemWithCourierAndNumber() {
        final ConfirmDeliveryActivity confirm = Robolectric.buildActivity(ConfirmDeliveryActivity.class,
                new Intent().putExtra("gid", "G8001")).setup().get();
        // With empty fields, the confirm is refused with a toast asking for the courier name.
        click(confirm, R.id.btn_comfirm);
        assertEquals("请输入快递公司名！", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.edt_cname, "中通快递");
        type(confirm, R.id.edt_cno, "ZT555");
        click(confirm, R.id.btn_comfirm);
        // Once filled in, the confirm finishes with RESULT_OK, and the number should appear in
        // delivery 8001's listPost for goods item G8001.
        waitUntilFinishing(confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertEquals("ZT555", server.find("deliveries", "postId", "8001").getAsJsonArray("listPost").get(0)
                .getAsJsonObject().get("postNo").getAsString());
    }
}
