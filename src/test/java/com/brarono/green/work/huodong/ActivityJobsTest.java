/*
 * Covers the activity application form, the activity lists and the daily sign-in for a farmer
 * signed in as user 1001 before each test. The apply tests walk the form through its sub-screens:
 * a rich-text editor for the content, date dialogs, and a farmer selector whose result is handed
 * back to the form. Afterwards they read the stored activity or sign records from the test server
 * and open the lists again to find the new rows. The paging test reads the page parameter of the
 * last list request the server recorded.
 */
package com.brarono.green.work.huodong;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarono.green.MyApplication;
import com.brarono.green.R;
import com.brarono.green.ServerTestSupport;
import com.brarono.green.been.Farmer;
import com.brarono.green.find.PostingActivity;
import com.brarono.green.work.singin.SiginInActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityJobsTest extends ServerTestSupport {

    @Before
    public void signInFarmer() {
        signIn("1001", 1);
    }

    /**
     * Opens the date dialog of the given field and accepts it with OK, so the field takes whatever
     * date the dialog starts on.
     */
    private static void pickDate(HuodongshenqingActivity form, int id) {
        click(form, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Picks the farmer of this name by a tap on the row, or all of them (全选) when the name is null. */
    @SuppressWarnings("unchecked")
    private static List<Farmer> selectFarmers(android.app.Activity caller, String name) {
        final FarmerselectActivity select = open(caller, FarmerselectActivity.class);
        // The selector fills its rows from the server, so waiting for a known row makes sure a tap
        // lands on a loaded list.
        waitForText(select.findViewById(R.id.rcview), "刘田园");
        if (name == null) {
            click(select, R.id.save);
        } else {
            clickText(select.findViewById(R.id.rcview), name);
        }
        // The selection goes back only when the selector is left through its back image;
        // returnResult then passes that result to the caller.
        click(select, R.id.back_img);
        assertEquals(17, shadowOf(select).getResultCode());
        returnResult(caller, select);
        // The list is read from the selector's own result intent, the same one the caller
        // received.
        return (List<Farmer>) shadowOf(select).getResultIntent().getSerializableExtra("selectedList");
    }

    @Test
    public void applyForAnActivityAndSeeItUnderReview() {
        HuodongguanliActivity manage = open(tapHomeTile(R.id.v_huodong), HuodongguanliActivity.class);
        click(manage, R.id.img_add);
        final HuodongshenqingActivity form = open(manage, HuodongshenqingActivity.class);
        type(form, R.id.edit_title, "春耕互助");
        click(form, R.id.edit_content);
        PostingActivity content = open(form, PostingActivity.class);
        ((EditText) ((ViewGroup) ((ViewGroup) content.findViewById(R.id.rich)).getChildAt(0)).getChildAt(0)).setText("一起翻地");
        click(content, R.id.txt_add);
        returnResult(form, content);
        pickDate(form, R.id.text_huodongtime);
        pickDate(form, R.id.text_baoming);
        pickDate(form, R.id.text_jiezhi);
        click(form, R.id.edit_helpperson);
        // Select-all yields both farmers in the selector's list.
        assertEquals(2, selectFarmers(form, null).size());
        type(form, R.id.edit_pesonnum, "20");
        type(form, R.id.edit_money, "50");
        click(form, R.id.btn_commit);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(form).peekNextStartedActivity();
                // Success shows as the form starting the apply-success screen, not as a toast, so
                // the wait watches the next started activity.
                return next != null && next.getComponent().getClassName().equals(ActivityApplySuccessActivity.class.getName());
            }
        });
        JsonObject applied = server.find("activities", "title", "春耕互助");
        // A new application is stored with status 0.
        assertEquals("0", applied.get("status").getAsString());
        // helpObject joins the two selected names with 、 in a single string.
        assertEquals("王大山、刘田园", applied.get("helpObject").getAsString());
        assertTrue(applied.get("content").getAsString().contains("一起翻地"));

        // A freshly set up list screen must show the new title, so the new application reaches the
        // list query.
        HuodongguanliActivity list = Robolectric.setupActivity(HuodongguanliActivity.class);
        waitForText(list.findViewById(R.id.view_pager), "春耕互助");
    }

    @Test
    public void theApplyFormNamesEachMissingField() {
        HuodongshenqingActivity form = Robolectric.setupActivity(HuodongshenqingActivity.class);
        // On an empty form the first message asks for content, so content is checked before the
        // title and the farmers.
        click(form, R.id.btn_commit);
        assertEquals("请编辑活动内容", ShadowToast.getTextOfLatestToast());
        click(form, R.id.edit_content);
        PostingActivity content = open(form, PostingActivity.class);
        ((EditText) ((ViewGroup) ((ViewGroup) content.findViewById(R.id.rich)).getChildAt(0)).getChildAt(0)).setText("内容");
        click(content, R.id.txt_add);
        returnResult(form, content);
        click(form, R.id.btn_commit);
        assertEquals("请选择农户", ShadowToast.getTextOfLatestToast());
        click(form, R.id.edit_helpperson);
        // a farmer's row selects that farmer
        List<Farmer> picked = selectFarmers(form, "刘田园");
        assertEquals(1, picked.size());
        assertEquals("刘田园", picked.get(0).getName());
        // Each pair holds the toast the next submit must show and the step the switch then
        // performs, so the array order must match the order in which the form checks its remaining
        // fields; a swapped pair fails on the first mismatch.
        String[][] steps = {{"请输入活动标题", "title"}, {"请选择活动时间", "time"}, {"请选择报名时间", "apply"},
                {"请选择截止时间", "abort"}, {"请输入活动人数", "people"}, {"请输入费用设置", "fee"}};
        for (String[] step : steps) {
            click(form, R.id.btn_commit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            switch (step[1]) {
                case "title": type(form, R.id.edit_title, "标题"); break;
                case "time": pickDate(form, R.id.text_huodongtime); break;
                case "apply": pickDate(form, R.id.text_baoming); break;
                case "abort": pickDate(form, R.id.text_jiezhi); break;
                case "people": type(form, R.id.edit_pesonnum, "5"); break;
                // The default branch covers the last step, the fee.
                default: type(form, R.id.edit_money, "0"); break;
            }
        }
    }

    @Test
    public void pageThroughTheActivityLists() {
        HuodongguanliActivity list = open(tapHomeTile(R.id.v_huodong), HuodongguanliActivity.class);
        ViewPager pager = (ViewPager) list.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        waitForText(pager, "冬季种植培训");
        ActivityFragment published = null;
        // the second page is asked for as the list's end shows, or on a load-more
        for (android.support.v4.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Takes the fragment created with type argument 1, the one whose paging is tested.
            if (f.getArguments().getInt("type") == 1) published = (ActivityFragment) f;
        }
        published.onLoadMore();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Reads the page parameter of the most recent getActivityList request the server
                // recorded; 2 shows that the load-more request went out.
                return "2".equals(server.lastData.get("getActivityList").get("page").getAsString());
            }
        });
        // a refresh starts again at page 1, whose rows replace those shown
        final ActivityFragment tab = published;
        tab.onRefresh();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends when the fragment's page counter reads 2 again after the refresh.
                return tab.page == 2;
            }
        });
        waitForText(pager, "冬季种植培训");
        String shown = texts(pager);
        // The first and last index being equal means the title is shown exactly once, so the
        // refreshed rows replaced the earlier ones instead of being appended after them.
        assertEquals(shown.indexOf("冬季种植培训"), shown.lastIndexOf("冬季种植培训"));
    }

    @Test
    public void signInAndSeeTheRecord() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.876);
        here.setLongitude(113.539);
        here.setTime(System.currentTimeMillis());
        // A GPS fix fed to the shadow location manager is turned by the app into the address kept
        // in MyApplication.currentAddress, and the sign screen is opened only after that address
        // is set.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "河南省郑州市惠济区古荥镇政府路6号".equals(MyApplication.currentAddress);
            }
        });
        SiginInActivity sign = Robolectric.setupActivity(SiginInActivity.class);
        View content = sign.findViewById(android.R.id.content);
        // The time of an earlier sign record must show before the tap, so the screen has loaded
        // its history first.
        waitForText(content, "2026-12-15 08:30:00");
        click(sign, R.id.tv_sign);
        waitForText(content, "河南省郑州市惠济区古荥镇政府路6号");
        assertTrue(texts(content).contains("今日已签到"));
        // Two records for the user are expected: the earlier one shown before the tap plus the new
        // sign.
        assertEquals(2, server.where("signRecords", "userId", "1001").size());
    }
}
