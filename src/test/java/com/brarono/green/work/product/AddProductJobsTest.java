/*
 * Exercises the add-product form for a farmer signed in as user 1001, with a test photo written
 * before each test. Helpers fill the form through its sub-screens: the category tree, the
 * rich-text details, the specifications and the picture grid, each handing its result back to the
 * form. The tests submit for review, save and reopen drafts, edit a rejected product, and check
 * the order in which the form reports missing fields. One group deletes a picture file on disk so
 * that an upload fails, then checks the retry dialog and which pictures and bytes finally reach
 * the server.
 */
package com.brarono.green.work.product;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brarono.green.MediaTestSupport;
import com.brarono.green.R;
import com.brarono.green.been.ProDraftInfo;
import com.brarono.green.find.PostingActivity;
import com.brarono.green.work.farm.SearchFarmListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddProductJobsTest extends MediaTestSupport {

    @Before
    public void signInFarmer() throws Exception {
        signIn("1001", 1);
        // Writes logo.jpg in red; secondPictureFailed later writes a blue file, so that bytes
        // uploaded from it differ.
        photo("logo.jpg", Color.RED);
    }

    /**
     * Extras as a passed farm row sends them, so the form starts with this farmer, area and type
     * already set; without them, as in submitNamesTheFirstMissingField, submit asks for a farmer
     * first.
     */
    private static Intent fromFarmRow() {
        return new Intent().putExtra("isPass", true).putExtra("areaName", "岗坡村").putExtra("areaId", "410102011")
                .putExtra("name", "王大山").putExtra("farmerId", "5001").putExtra("farmerType", "1");
    }

    /** Picks the first picture of the grid for the picker request that the form made last. */
    private static void pickFromGrid(AddProductActivity form, int viewId) {
        click(form, viewId);
        ImageGridActivity grid = open(form, ImageGridActivity.class);
        ((android.widget.GridView) ((android.view.ViewGroup) ((android.view.ViewGroup) grid.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        returnResult(form, grid);
    }

    private static void pickCategory(AddProductActivity form) {
        click(form, R.id.tv_gtype);
        final PickGoodsTypeActivity picker = open(form, PickGoodsTypeActivity.class);
        final ExpandableListView tree = (ExpandableListView) picker.findViewById(R.id.expand_list);
        // The tree is filled only once the categories arrive, so a set adapter marks it ready for
        // the expand and click that follow.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tree.getExpandableListAdapter() != null;
            }
        });
        tree.expandGroup(0);
        // Item clicks take flat list positions, so the packed position of group 0, child 1 is
        // converted to its flat row after the group is expanded.
        org.robolectric.Shadows.shadowOf(tree).performItemClick(tree.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)));
        returnResult(form, picker);
    }

    private static void fillForm(AddProductActivity form) {
        type(form, R.id.edt_pro_name, "紫皮洋葱");
        pickCategory(form);
        fillRest(form);
    }

    private static void fillRest(AddProductActivity form) {
        click(form, R.id.ck_type_now);
        // Sets the sale type to now and the source to f; tests that need the ordinary source click
        // ck_sourse_g afterwards.
        click(form, R.id.ck_sourse_f);
        type(form, R.id.edt_beizhu, "沙地种植");
        click(form, R.id.tv_detail);
        PostingActivity detail = open(form, PostingActivity.class);
        ((EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) detail.findViewById(R.id.rich)).getChildAt(0)).getChildAt(0)).setText("个大皮薄");
        click(detail, R.id.txt_add);
        returnResult(form, detail);
        click(form, R.id.guigesetting);
        SpecificsActivity specs = open(form, SpecificsActivity.class);
        // One kind with a single spec: price 12, now_num 30 and ready_num 0.
        type(specs, R.id.kind_name_et, "重量");
        type(specs, R.id.weight_et, "五斤装");
        type(specs, R.id.price_et, "12");
        type(specs, R.id.now_num_et, "30");
        type(specs, R.id.ready_num_et, "0");
        // Save hands the kinds back to the form through returnResult.
        click(specs, R.id.save);
        returnResult(form, specs);
    }

    @Test
    public void aNewProductReachesThePendingList() {
        final AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, fromFarmRow()).setup().get();
        fillForm(form);
        // the ordinary source
        click(form, R.id.ck_sourse_g);
        pickFromGrid(form, R.id.iv_logo);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        // Submitting uploads the LOGO and both pictures before sending the product; the form
        // finishing marks the whole chain as done.
        click(form, R.id.btn_request_audit);
        waitUntilFinishing(form);
        JsonObject product = server.find("products", "name", "紫皮洋葱");
        // A submitted product waits for review with status 0.
        assertEquals("0", product.get("status").getAsString());
        assertEquals("1002", product.get("goodsExfeeId").getAsString());
        assertNotNull(server.uploaded(product.get("logo").getAsString()));
        // listPic is stored as a JSON string, so it is parsed again before its two pictures are
        // counted.
        assertEquals(2, new com.google.gson.Gson().fromJson(product.get("listPic").getAsString(), com.google.gson.JsonArray.class).size());
        assertEquals("五斤装", product.getAsJsonArray("goodsKinds").get(0).getAsJsonObject()
                .getAsJsonArray("goodsSpecs").get(0).getAsJsonObject().get("specName").getAsString());
        assertTrue(product.get("details").getAsString().contains("个大皮薄"));
        // saleType 1 is what the ck_type_now choice made in fillRest produces.
        assertEquals("1", product.get("saleType").getAsString());
        ProductViewActivity detail = Robolectric.buildActivity(ProductViewActivity.class,
                new Intent().putExtra("MerId", product.get("gid").getAsString()).putExtra("type", 1)).setup().get();
        waitForText(detail.findViewById(android.R.id.content), "紫皮洋葱");
        // The ordinary-source choice made above shows in the product view.
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains("普通商品"));

        // Index 1 opens the pending tab, the second entry in ProductJobsTest's TABS order.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, new Intent().putExtra("index", 1)).setup().get();
        final View pager = list.findViewById(R.id.pager);
        // The list loads from the server, so the check repeats until the new name shows.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(pager).contains("紫皮洋葱");
            }
        });
    }

    @Test
    public void aSavedDraftReopensWithItsFields() {
        final AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, fromFarmRow()).setup().get();
        // the draft looks its category up among the stored ones
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return DataSupport.findFirst(com.brarono.green.been.GoodsCategory.class) != null;
            }
        });
        // a second-level category from the tree
        fillForm(form);
        click(form, R.id.btn_save_draft);
        // Saving writes a ProDraftInfo row to the local LitePal database, which the test can read
        // back at once without waiting.
        ProDraftInfo draft = DataSupport.findFirst(ProDraftInfo.class);
        assertEquals("紫皮洋葱", draft.getProName());

        AddProductActivity reopened = Robolectric.buildActivity(AddProductActivity.class,
                new Intent().putExtra("flag", 1).putExtra("draid", draft.getId())).setup().get();
        assertEquals("紫皮洋葱", ((TextView) reopened.findViewById(R.id.edt_pro_name)).getText().toString());
        // The category text is the name of the child that pickCategory clicked.
        assertEquals("根茎", ((TextView) reopened.findViewById(R.id.tv_gtype)).getText().toString());
        assertEquals("沙地种植", ((TextView) reopened.findViewById(R.id.edt_beizhu)).getText().toString());
        assertTrue(((CheckBox) reopened.findViewById(R.id.ck_type_now)).isChecked());
        // The farmer's name comes from the fromFarmRow extras saved with the draft.
        assertEquals("王大山", ((TextView) reopened.findViewById(R.id.tv_merchant_name)).getText().toString());
    }

    @Test
    public void aRejectedProductIsEditedAndResubmitted() {
        final AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class,
                new Intent().putExtra("flag", 2).putExtra("MerId", "7002").putExtra("reason", "图片不清楚")).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The fields fill only after the product arrives from the server, so the name is
                // awaited before anything is edited.
                return "土鸡蛋".equals(((TextView) form.findViewById(R.id.edt_pro_name)).getText().toString());
            }
        });
        assertEquals("未通过原因：图片不清楚", ((TextView) form.findViewById(R.id.tv_tip)).getText().toString());
        type(form, R.id.edt_pro_name, "林下土鸡蛋");
        click(form, R.id.ck_type_pre);
        click(form, R.id.ck_sourse_g);
        // Adds a new LOGO and one picture beside the picture the product already has on the
        // server.
        pickFromGrid(form, R.id.iv_logo);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        click(form, R.id.btn_request_audit);
        waitUntilFinishing(form);
        // The edit updates the record with the same gid instead of creating a new product.
        JsonObject product = server.find("products", "gid", "7002");
        assertEquals("林下土鸡蛋", product.get("name").getAsString());
        // the kept photo stays beside the added one
        com.google.gson.JsonArray photos = new com.google.gson.Gson().fromJson(product.get("listPic").getAsString(), com.google.gson.JsonArray.class);
        assertEquals(2, photos.size());
        // The kept server picture comes first, ahead of the newly uploaded one.
        assertEquals("upload/egg-7002.jpg", photos.get(0).getAsJsonObject().get("url").getAsString());
        // Resubmitting puts the product back to status 0, awaiting review.
        assertEquals("0", product.get("status").getAsString());
    }

    @Test
    public void aPartlyTypedNumberKeepsTheSpecificationOpen() {
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, fromFarmRow()).setup().get();
        click(form, R.id.guigesetting);
        SpecificsActivity specs = open(form, SpecificsActivity.class);
        // A lone "." is no number, and 99999999999 exceeds Integer.MAX_VALUE (2147483647); with
        // either typed, the screen must keep running and stay open.
        type(specs, R.id.price_et, ".");
        type(specs, R.id.now_num_et, "99999999999");
        assertTrue(!specs.isFinishing());
    }

    @Test
    public void submitNamesTheFirstMissingField() {
        // With no extras no farmer is preset, so the farmer message comes first.
        AddProductActivity form = Robolectric.setupActivity(AddProductActivity.class);
        // The messages appear in the order submit checks the fields, and each pass fixes the field
        // it names so that the next submit reports the next one. The source message is last and
        // gets no fix because the loop ends there.
        String[] expected = {"请选择农户", "请输入商品名称", "请选择商品类别", "请选择销售类型", "请选择来源"};
        for (String message : expected) {
            click(form, R.id.btn_request_audit);
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            if (message.equals("请选择农户")) {
                click(form, R.id.tv_merchant_name);
                SearchFarmListActivity search = open(form, SearchFarmListActivity.class);
                final View content = search.findViewById(android.R.id.content);
                // The search list loads from the server, so the farmer's row is awaited before it
                // is tapped.
                waitUntil(new Callable<Boolean>() {
                    public Boolean call() {
                        return texts(content).contains("王大山");
                    }
                });
                clickText(content, "王大山");
                returnResult(form, search);
            } else if (message.equals("请输入商品名称")) {
                type(form, R.id.edt_pro_name, "紫皮洋葱");
            } else if (message.equals("请选择商品类别")) {
                pickCategory(form);
            } else if (message.equals("请选择销售类型")) {
                click(form, R.id.ck_type_now);
            }
        }
    }

    @Test
    public void aFailedUploadIsRetriedFromItsDialog() throws Exception {
        final AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, fromFarmRow()).setup().get();
        fillForm(form);
        pickFromGrid(form, R.id.iv_logo);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        // With the server down the upload fails and the retry dialog appears; the server is
        // started again before the retry is confirmed.
        stopServer();
        click(form, R.id.btn_request_audit);
        waitForRetryDialog();
        startServer();
        clickDialogButton("确定");
        waitUntilFinishing(form);
        assertNotNull(server.find("products", "name", "紫皮洋葱"));
    }

    private static void waitForRetryDialog() {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getLatestDialog can return a dialog that has already closed, so the dialog must
                // also be showing and carry the retry message.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("上传失败，重新上传吗？");
            }
        });
    }

    /** The file behind the form's n-th product picture. */
    private static File picture(AddProductActivity form, int n) {
        View preview = ((ViewGroup) form.findViewById(R.id.fl_merchat_img)).getChildAt(n);
        // The delete icon's tag holds the picture's URI as a string, and its path is the local
        // file.
        return new File(android.net.Uri.parse(preview.findViewById(R.id.iv_del).getTag().toString()).getPath());
    }

    /**
     * A form with a LOGO and two pictures whose second one can't be read: the LOGO and the first
     * picture reach the server, and the user cancels the retry. The second file is then put back.
     */
    private AddProductActivity secondPictureFailed() throws Exception {
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, fromFarmRow()).setup().get();
        fillForm(form);
        pickFromGrid(form, R.id.iv_logo);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        File second = picture(form, 1);
        // Deleting the second file makes its upload fail after the LOGO and the first picture have
        // gone up.
        assertTrue(second.delete());
        click(form, R.id.btn_request_audit);
        waitForRetryDialog();
        clickDialogButton("取消");
        // Writes the file again at the same path with new content, so later uploads can be
        // compared with what is on disk now.
        Files.copy(photo("second.jpg", Color.BLUE).toPath(), second.toPath());
        return form;
    }

    private JsonArray submittedPictures(AddProductActivity form) {
        click(form, R.id.btn_request_audit);
        waitUntilFinishing(form);
        // listPic is a JSON string holding the array, hence the second parse.
        return new Gson().fromJson(server.find("products", "name", "紫皮洋葱").get("listPic").getAsString(), JsonArray.class);
    }

    private byte[] bytesOf(JsonArray pictures, int n) {
        // Returns the bytes the server stored under the picture's url.
        return server.uploaded(pictures.get(n).getAsJsonObject().get("url").getAsString());
    }

    @Test
    public void anUploadedPictureDeletedAfterAFailureIsNotSubmitted() throws Exception {
        AddProductActivity form = secondPictureFailed();
        ((ViewGroup) form.findViewById(R.id.fl_merchat_img)).getChildAt(0).findViewById(R.id.iv_del).performClick();
        JsonArray pictures = submittedPictures(form);
        assertEquals(1, pictures.size());
        // The single submitted picture must carry the bytes of the file now shown first, the one
        // written again.
        assertArrayEquals(Files.readAllBytes(picture(form, 0).toPath()), bytesOf(pictures, 0));
    }

    @Test
    public void aNewLogoAfterAFailureUploadsOnlyTheMissingPictures() throws Exception {
        AddProductActivity form = secondPictureFailed();
        pickFromGrid(form, R.id.iv_logo);
        // Two pictures are expected, and the second one must hold the bytes of the file written
        // again, so its upload read the file as it is now.
        JsonArray pictures = submittedPictures(form);
        assertEquals(2, pictures.size());
        assertArrayEquals(Files.readAllBytes(picture(form, 1).toPath()), bytesOf(pictures, 1));
    }

    @Test
    public void aDraftWhosePictureFailsCanBeSubmittedAgain() throws Exception {
        AddProductActivity form = Robolectric.buildActivity(AddProductActivity.class, fromFarmRow()).setup().get();
        fillForm(form);
        pickFromGrid(form, R.id.iv_logo);
        pickFromGrid(form, R.id.iv_merchat_img_add);
        // The first picture is gone before the draft is saved, so each submit of the reopened
        // draft fails its upload.
        assertTrue(picture(form, 0).delete());
        click(form, R.id.btn_save_draft);
        AddProductActivity draft = Robolectric.buildActivity(AddProductActivity.class,
                new Intent().putExtra("flag", 1).putExtra("draid", DataSupport.findFirst(ProDraftInfo.class).getId())).setup().get();
        click(draft, R.id.btn_request_audit);
        waitForRetryDialog();
        clickDialogButton("取消");
        // A second submit after cancelling must bring the retry dialog back, so a cancelled
        // failure leaves the draft able to submit again.
        click(draft, R.id.btn_request_audit);
        waitForRetryDialog();
    }
}
