/*
 * Checks the product list's four tabs, the product view and specification screens, and the
 * category picker for a farmer signed in as user 1001. Tabs are reached through page, which
 * selects a pager index and finds the created fragment whose class sits at that index in TABS, so
 * that array's order must match the pager's. Drafts come from the local LitePal database, while
 * the other tabs and the product view load from the test server, so checks on them wait for their
 * text.
 */
package com.brarono.green.work.product;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.brarono.green.R;
import com.brarono.green.ServerTestSupport;
import com.brarono.green.been.Goodstype2;
import com.brarono.green.been.KindBean;
import com.brarono.green.been.ProDraftInfo;
import com.brarono.green.been.SpecigficsBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends ServerTestSupport {

    @Before
    public void signInFarmer() {
        signIn("1001", 1);
    }

    /**
     * Fragment classes in pager order, index 0 to 3.
     */
    private static final Class<?>[] TABS = {ProDraftFragment.class, ProPendingFragment.class, ProPassFragment.class, ProNotByFragment.class};

    private static Fragment page(ProductListActivity list, int index) {
        ((ViewPager) list.findViewById(R.id.pager)).setCurrentItem(index);
        // Searches the fragments the manager has created; if none is of the index's class, page
        // fails with an AssertionError.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (TABS[index].isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    @Test
    public void eachTabListsItsProducts() {
        ProDraftInfo draft = new ProDraftInfo();
        draft.setUserId("1001");
        draft.setName("草稿里的萝卜");
        draft.setCreatTime(new Date());
        // A local draft for the signed-in user; the draft tab shows it without a server request,
        // so it is checked at once rather than awaited.
        draft.save();
        ProductListActivity list = Robolectric.setupActivity(ProductListActivity.class);
        assertTrue(texts(page(list, 0).getView()).contains("草稿里的萝卜"));
        waitForText(page(list, 2).getView(), "有机青菜");
        waitForText(page(list, 3).getView(), "土鸡蛋");
        // A product shown in tab 3 must not also show in the passed tab.
        assertTrue(!texts(page(list, 2).getView()).contains("土鸡蛋"));
        // With nothing listed, the pending tab shows its rl_empty view.
        assertEquals(View.VISIBLE, page(list, 1).getView().findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void shelfAPassedProductDown() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        final View passed = page(list, 2).getView();
        waitForText(passed, "上架中");
        // After confirmation this button takes the product off sale; the label changes and the
        // server's saleStatus for product 7001 becomes 0.
        passed.findViewById(R.id.btn_del).performClick();
        clickDialogButton("确定");
        waitForText(passed, "已下架");
        assertEquals("0", server.find("products", "gid", "7001").get("saleStatus").getAsString());
    }

    @Test
    public void openAProduct() {
        ProductViewActivity view = Robolectric.buildActivity(ProductViewActivity.class,
                new Intent().putExtra("MerId", "7001").putExtra("type", 1)).setup().get();
        View root = view.findViewById(android.R.id.content);
        waitForText(root, "有机青菜");
        assertTrue(texts(root).contains("3.5-4.0元"));
        view.findViewById(R.id.specification_tv).performClick();
        SpecificsActivity specs = open(view, SpecificsActivity.class);
        assertTrue(texts(specs.findViewById(android.R.id.content)).contains("五斤装"));
        // Opened from the product view, the spec screen hides its save button.
        assertEquals(View.GONE, specs.findViewById(R.id.save).getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editSpecsAndGetThemBack() {
        KindBean kind = new KindBean();
        kind.setName("重量");
        SpecigficsBean spec = new SpecigficsBean();
        spec.setSpecName("一斤");
        spec.setPrice(3f);
        spec.setInventory(10);
        spec.setNumber(0);
        kind.setSpecigficsBeans(new ArrayList<>(Collections.singletonList(spec)));
        SpecificsActivity editor = Robolectric.buildActivity(SpecificsActivity.class,
                new Intent().putExtra("kindBeans", (Serializable) new ArrayList<>(Collections.singletonList(kind)))).setup().get();
        EditText price = (EditText) editor.findViewById(R.id.price_et);
        price.setText("4.5");
        editor.findViewById(R.id.save).performClick();
        List<KindBean> back = (List<KindBean>) shadowOf(editor).getResultIntent().getSerializableExtra("kindBeans");
        // Floats are compared with a 0.001 tolerance; the edited 4.5 must replace the original 3.
        assertEquals(4.5f, back.get(0).getSpecigficsBeans().get(0).getPrice(), 0.001);
    }

    @Test
    public void pickACategory() {
        final PickGoodsTypeActivity picker = Robolectric.setupActivity(PickGoodsTypeActivity.class);
        final ExpandableListView tree = (ExpandableListView) picker.findViewById(R.id.expand_list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tree.getExpandableListAdapter() != null;
            }
        });
        tree.expandGroup(1);
        // Clicks child 0 of group 1 once that group is expanded; the click alone sets the result,
        // with no separate save or return step.
        shadowOf(tree).performItemClick(tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)));
        Goodstype2 item = shadowOf(picker).getResultIntent().getParcelableExtra("item");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("土鸡", item.getTname());
    }

    @Test
    public void loadingMoreAsksForTheNextPage() {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent().putExtra("index", 2)).setup().get();
        final ProPassFragment passed = (ProPassFragment) page(list, 2);
        waitForText(passed.getView(), "有机青菜");
        // The first load asks for pi 1, so a load-more must ask for pi 2.
        assertEquals("1", server.lastData.get("getProList").get("pi").getAsString());
        passed.onLoadMore();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "2".equals(server.lastData.get("getProList").get("pi").getAsString());
            }
        });
    }
}
