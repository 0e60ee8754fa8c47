/*
 * Walks the farm screens for user 1001 with role 1. The main test adds a farm with a photo, a tag,
 * a five-level region and a map address, then finds it in the list, views it and renames it. Other
 * tests cover the region chain stopping at an empty level, farmer search, a farm's products, and
 * the city, village, region and province-city pickers. Most tests wait for texts supplied by the
 * inherited test server, tap them, and check either the activity's result intent or the server's
 * "farms" records. pickInDialog is the shared step for the region dialogs, where each pick brings
 * up the next level's dialog.
 */
package com.brarono.green.work.farm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.brarono.green.CityListActivity;
import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.VaillageListActivity;
import com.brarono.green.been.CityBean;
import com.brarono.green.been.VillageBean;
import com.brarono.green.widget.BladeView;
import com.brarono.green.work.ActivityMap;
import com.brarono.green.work.FarmProPassActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FarmJobsTest extends MediaTestSupport {

    @Before
    public void signInFarmer() {
        signIn("1001", 1);
    }

    /** Waits for a new region dialog and taps the named region in it; returns the dialog. */
    private static Dialog pickInDialog(final Dialog previous, String name) {
        // A dialog counts as the next one only when it differs from previous, is showing, and
        // holds fl_regional, so the wait never returns the dialog just tapped.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.fl_regional) != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null name only waits for the dialog, for a level whose list has nothing to tap.
        if (name != null) {
            clickDialogButton(name);
        }
        return dialog;
    }

    @Test
    public void addAFarmThenSeeAndEditIt() throws Exception {
        // A yellow photo named farmer.jpg is made available before the logo is tapped, so
        // pickPhotos has one image to pick.
        photo("farmer.jpg", Color.YELLOW);
        final AddFarmInfoActivity add = Robolectric.setupActivity(AddFarmInfoActivity.class);
        type(add, R.id.edt_name, "赵新田");
        type(add, R.id.edt_phone, "13911112222");
        click(add, R.id.iv_logo);
        pickPhotos(add, 1);
        click(add, R.id.tv_category);
        final SelectTagActivity tags = open(add, SelectTagActivity.class);
        waitForText(tags.findViewById(android.R.id.content), "养殖户");
        clickText(tags.findViewById(android.R.id.content), "养殖户");
        returnResult(add, tags);
        click(add, R.id.tv_region);
        // Each pick opens the next level's dialog: province, city, district, town, village. The
        // joined names then fill tv_region.
        Dialog d = pickInDialog(null, "河南省");
        d = pickInDialog(d, "郑州市");
        d = pickInDialog(d, "中原区");
        d = pickInDialog(d, "须水镇");
        pickInDialog(d, "白庄村");
        assertEquals("河南省郑州市中原区须水镇白庄村", ((android.widget.TextView) add.findViewById(R.id.tv_region)).getText().toString());
        // the address field opens the map in the picked city, and its place fills the field
        click(add, R.id.edt_addr);
        // The map screen searches the typed place. Picking the suggestion and tapping bt_search
        // returns its coordinates; the latitude is expected to be 34.8761, within 0.0001.
        final ActivityMap map = open(add, ActivityMap.class);
        type(map, R.id.ed_loc, "古荥");
        final ListView hot = (ListView) map.findViewById(R.id.hot_list);
        waitForText(hot, "郑州市惠济区古荥镇站");
        clickText(hot, "郑州市惠济区古荥镇站");
        click(map, R.id.bt_search);
        assertEquals(34.8761, shadowOf(map).getResultIntent().getDoubleExtra("latitude", 0), 0.0001);
        returnResult(add, map);
        // Submitting should store area id 410102012 for the picked village, the tag as Category,
        // the map place as detailAddr, and a logo the server received as an upload.
        click(add, R.id.btn_submit);
        waitUntilFinishing(add);
        JsonObject farm = server.find("farms", "name", "赵新田");
        assertEquals("410102012", farm.get("areaId").getAsString());
        assertEquals("养殖户", farm.get("Category").getAsString());
        assertEquals("郑州市惠济区古荥镇站", farm.get("detailAddr").getAsString());
        assertTrue(server.uploaded(farm.get("logo").getAsString()) != null);

        FarmListActivity list = Robolectric.setupActivity(FarmListActivity.class);
        final View pending = list.findViewById(R.id.pager);
        waitForText(pending, "赵新田");

        // The new farm is opened by its server farmerId. Editing reopens the add screen filled
        // with the saved region, and the renamed submit must update that same record.
        FarmInfoViewActivity info = Robolectric.buildActivity(FarmInfoViewActivity.class,
                new Intent().putExtra("farmerId", farm.get("farmerId").getAsString())).setup().get();
        waitForText(info.findViewById(android.R.id.content), "郑州市惠济区古荥镇站");
        click(info, R.id.tv_right);
        final AddFarmInfoActivity edit = open(info, AddFarmInfoActivity.class);
        waitForText(edit.findViewById(android.R.id.content), "河南省郑州市中原区须水镇白庄村");
        type(edit, R.id.edt_name, "赵新田家庭农场");
        click(edit, R.id.btn_submit);
        waitUntilFinishing(edit);
        assertEquals("赵新田家庭农场", server.find("farms", "farmerId", farm.get("farmerId").getAsString()).get("name").getAsString());
    }

    @Test
    public void regionChainStopsWhereAListIsEmpty() {
        AddFarmInfoActivity add = Robolectric.setupActivity(AddFarmInfoActivity.class);
        click(add, R.id.tv_region);
        Dialog d = pickInDialog(null, "河南省");
        d = pickInDialog(d, "开封市");
        d = pickInDialog(d, "龙亭区");
        // 龙亭区 has no towns, so the fourth dialog shows only the empty-list message and tv_region
        // stays at three levels.
        Dialog towns = pickInDialog(d, null);
        assertTrue(texts(towns.getWindow().getDecorView()).contains("暂未录入镇（乡）信息"));
        assertEquals("河南省开封市龙亭区", ((android.widget.TextView) add.findViewById(R.id.tv_region)).getText().toString());
    }

    @Test
    public void searchAndPickAFarmer() {
        SearchFarmListActivity search = Robolectric.setupActivity(SearchFarmListActivity.class);
        View content = search.findViewById(android.R.id.content);
        waitForText(content, "王大山");
        type(search, R.id.edt_search, "王");
        click(search, R.id.tv_search);
        waitForText(content, "王大山");
        clickText(content, "王大山");
        // Tapping a search result returns farmerId and farmerType as strings in the result intent.
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("5001", result.getStringExtra("farmerId"));
        assertEquals("1", result.getStringExtra("farmerType"));
    }

    @Test
    public void aFarmsProducts() {
        FarmProPassActivity produce = Robolectric.buildActivity(FarmProPassActivity.class,
                new Intent().putExtra("farmId", "5001")).setup().get();
        waitForText(produce.findViewById(android.R.id.content), "有机青菜");
    }

    @Test
    public void pickACityFromTheListAndByLetter() {
        final CityListActivity cities = Robolectric.buildActivity(CityListActivity.class,
                new Intent().putExtra("data", "郑州")).setup().get();
        final ListView list = (ListView) cities.findViewById(R.id.list_view);
        waitForText(list, "开封市");
        // the blade's third letter (L, for 洛阳市) brings its section to the top of the list
        BladeView blade = (BladeView) cities.findViewById(R.id.blade_view);
        // The touch y is 0.25 of the blade's height, in the band from 0.2 to 0.3 that the test
        // takes as the third of ten letter slots.
        blade.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, blade.getHeight() * 2.5f / 10, 0));
        // Once the list has jumped, its first visible child is the L section header, whose texts
        // read "L\n".
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(list.getChildAt(0)).equals("L\n");
            }
        });
        clickText(list, "洛阳市");
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // The picked city comes back as a serialized CityBean whose regionId is 4103 for 洛阳市.
        assertEquals("4103", ((CityBean) shadowOf(cities).getResultIntent().getSerializableExtra("data")).regionId);
    }

    @Test
    public void pickAVillage() {
        VaillageListActivity villages = Robolectric.setupActivity(VaillageListActivity.class);
        ListView list = (ListView) villages.findViewById(R.id.list_view);
        waitForText(list, "前营村");
        clickText(list, "前营村");
        // The picked village comes back as a serialized VillageBean with village id 410122011.
        assertEquals("410122011", ((VillageBean) shadowOf(villages).getResultIntent().getSerializableExtra("data")).getVillageId());
    }

    @Test
    public void pickARegion() {
        SelectRegionActivity regions = Robolectric.buildActivity(SelectRegionActivity.class,
                new Intent().putExtra("parentId", "41010201")).setup().get();
        View content = regions.findViewById(android.R.id.content);
        waitForText(content, "岗坡村");
        clickText(content, "岗坡村");
        // regionId comes back as an int extra; 410102011 fits in an int, and the long literal
        // compares with it by widening.
        assertEquals(410102011L, shadowOf(regions).getResultIntent().getIntExtra("regionId", 0));
    }

    @Test
    public void pickAProvinceCityByPinyin() {
        com.brarono.green.work.CitySelectActivity select = Robolectric.setupActivity(com.brarono.green.work.CitySelectActivity.class);
        final ListView list = (ListView) select.findViewById(R.id.lv_contactors);
        waitForText(list, "恩施州");
        // sorted by the pinyin of the names, each under its letter: 恩施 (E) comes first
        assertTrue(texts(list).indexOf("恩施州") < texts(list).indexOf("黄石市"));
        clickText(list, "黄石市");
        // The city id comes back as an int extra, 4202 for 黄石市.
        assertEquals(4202, shadowOf(select).getResultIntent().getIntExtra("cityid", 0));
    }
}
