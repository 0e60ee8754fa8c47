/*
 * Form for adding a farmer, or for editing one when a "farmerId" extra is given; the existing
 * farmer is then loaded through AddFarmInfoPresenter. The region is picked step by step. Each pick
 * in a CityListDialog or RegionListDialog calls setRegional, which appends the name, makes its id
 * the area and asks for the next step's list. Submitting checks the fields, uploads a newly picked
 * logo through ImageUploader first, then sends all fields to add or edit. Presenter answers arrive
 * through showData for a save and through loadDataOKWithCode for the farmer or a region list.
 */
package com.brarono.green.work.farm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarono.green.R;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.MerchantInfo;
import com.brarono.green.been.RegionInfo;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.find.SelectPhotoActivity;
import com.brarono.green.presenter.AddFarmInfoPresenter;
import com.brarono.green.work.ActivityMap;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.CityListDialog;
import com.brarono.green.widget.RegionListDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加或修改农户（extra "farmerId" 为修改）：名称、电话、分类、所在地区（省、市、区县、镇、村逐级选择）、
 * 详细地址、是否贫困户和头像
 */
public class AddFarmInfoActivity extends TranSlucentActivity implements View.OnClickListener,
        ImageUploader.UploadCallback, IObjModeView {

    /** Steps of the region chain; each is also the request type of its list (1 is the farm info). */
    static final int STEP_PROVINCE = 2, STEP_CITY = 3, STEP_DISTRICT = 4, STEP_TOWN = 5, STEP_VILLAGE = 6;
    /**
     * Request codes for startActivityForResult; they share values with the step numbers but are
     * used only in onActivityResult.
     */
    private static final int REQUEST_LOGO = 1, REQUEST_TAG = 2, REQUEST_ADDR = 3;

    private SimpleDraweeView ivLogo;
    private EditText edtName, edtPhone, edtAddr;
    private TextView tvCategory, tvRegion;
    private CheckBox ckPoor;
    private AddFarmInfoPresenter presenter;
    private String farmerId;
    private Uri logoUri;
    /**
     * Server path of the logo, sent as "logo". It is empty until an upload succeeds or an edited
     * farmer is loaded.
     */
    private String logoUrl = "";
    /**
     * Id of the deepest region picked so far; while it is empty, submit refuses to send.
     */
    private String areaId = "";
    /**
     * Name picked at the city step, handed to the map screen as "city".
     */
    private String city = "";
    private double latitude, longitude;
    /**
     * The step whose list was requested last; setRegional reads it to know which level was just
     * picked.
     */
    private int regionStep;
    /**
     * Names of the picked regions joined without separators; it is shown in tvRegion and sent as
     * areaName.
     */
    private final StringBuilder regionPath = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farm);
        ivLogo = (SimpleDraweeView) findViewById(R.id.iv_logo);
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtAddr = (EditText) findViewById(R.id.edt_addr);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvRegion = (TextView) findViewById(R.id.tv_region);
        ckPoor = (CheckBox) findViewById(R.id.ck_poor);
        for (int id : new int[]{R.id.back_img, R.id.iv_logo, R.id.tv_category, R.id.tv_region, R.id.edt_addr, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter = new AddFarmInfoPresenter(this);
        farmerId = getIntent().getStringExtra("farmerId");
        ((TextView) findViewById(R.id.common_title_text)).setText(farmerId == null ? R.string.add_farm : R.string.edit_farm);
        // When editing, the loading dialog stays up until loadDataOKWithCode with code 1 fills the
        // form, or a failure closes it.
        if (farmerId != null) {
            DialogUtil.getInstance().showLoadingDialog(this);
            presenter.loadFarmInfo(farmerId);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.iv_logo:
                // The picked paths come back in the "drr" string list, and only the first is used
                // as the new logo.
                startActivityForResult(new Intent(this, SelectPhotoActivity.class).putExtra("type", 0).putExtra("max", 1), REQUEST_LOGO);
                break;
            case R.id.tv_category:
                startActivityForResult(new Intent(this, SelectTagActivity.class), REQUEST_TAG);
                break;
            case R.id.tv_region:
                // Starting the chain again clears the old path and area. If the chain is then
                // abandoned, submit refuses to send until a new region is picked.
                regionPath.setLength(0);
                areaId = "";
                loadRegionStep(STEP_PROVINCE, null);
                break;
            case R.id.edt_addr:
                // The map screen gets the city, the current address text and the coordinates, and
                // returns the address and coordinates under the same keys.
                startActivityForResult(new Intent(this, ActivityMap.class).putExtra("city", city)
                        .putExtra("adrees", edtAddr.getText().toString())
                        .putExtra("latitude", latitude).putExtra("longitude", longitude), REQUEST_ADDR);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /** Asks for the list of one step of the region chain, under the region chosen last. */
    private void loadRegionStep(int step, String parentId) {
        regionStep = step;
        Map<String, String> params = new HashMap<>();
        // The province step has no parent and asks for level 1; every later step asks for the
        // children of the region just picked.
        if (parentId == null) {
            params.put("level", "1");
        } else {
            params.put("parentId", parentId);
        }
        DialogUtil.getInstance().showLoadingDialog(this);
        // Province, city and district lists come from loadCities, and town and village lists from
        // loadRegions. The step goes along as the answer code, so loadDataOKWithCode can tell
        // which dialog to open.
        if (step <= STEP_DISTRICT) {
            presenter.loadCities(step, params);
        } else {
            presenter.loadRegions(step, params);
        }
    }

    /**
     * A region picked in the open dialog: it is added to the path, becomes the farm's area, and the
     * next step's list is asked for until the village.
     */
    public void setRegional(int regionId, String regionName, int level) {
        // For example, picking a province and then a city appends both names, and areaId ends up
        // as the city's id.
        regionPath.append(regionName);
        areaId = String.valueOf(regionId);
        tvRegion.setText(regionPath);
        if (regionStep == STEP_CITY) {
            city = regionName;
        }
        // After the village pick no further list is requested, which ends the chain.
        if (regionStep < STEP_VILLAGE) {
            loadRegionStep(regionStep + 1, areaId);
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            AppUtils.showToast(this, "请输入农户名称");
        } else if (edtPhone.getText().toString().trim().length() != 11) {
            AppUtils.showToastRes(this, R.string.hint_correct_mobile);
        } else if (TextUtils.isEmpty(areaId)) {
            AppUtils.showToast(this, "请选择所在地区");
        } else if (TextUtils.isEmpty(edtAddr.getText().toString().trim())) {
            AppUtils.showToast(this, "请输入详细地址");
        } else if (logoUri != null) {
            DialogUtil.getInstance().showLoadingDialog(this);
            ImageUploader.getInstance(this).setUploadCallback(this);
            ImageUploader.getInstance(this).upload(logoUri);
        } else {
            DialogUtil.getInstance().showLoadingDialog(this);
            send();
        }
    }

    private void send() {
        Map<String, String> params = new HashMap<>();
        // "bdId" is the id of the signed-in user.
        params.put("bdId", AppUtils.findActiveSignInfo().getUserid());
        params.put("name", edtName.getText().toString().trim());
        params.put("Number", edtPhone.getText().toString().trim());
        params.put("Category", tvCategory.getText().toString());
        params.put("areaId", areaId);
        // The area name sent is the joined path text shown on screen.
        params.put("areaName", tvRegion.getText().toString());
        params.put("detailAddr", edtAddr.getText().toString().trim());
        // A checked box sends "1" and an unchecked one "0", the same codes loadDataOKWithCode
        // reads back.
        params.put("farmerType", ckPoor.isChecked() ? "1" : "0");
        params.put("logo", logoUrl);
        // With no farmerId this is a new farmer; otherwise the id is added to the fields and the
        // edit call is used.
        if (farmerId == null) {
            presenter.addFarmInfo(params);
        } else {
            params.put("farmerId", farmerId);
            presenter.editFarmInfo(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, keeping the earlier values.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_LOGO) {
            List<String> picked = data.getStringArrayListExtra("drr");
            if (picked != null && !picked.isEmpty()) {
                logoUri = Uri.parse(picked.get(0));
                ivLogo.setImageURI(logoUri);
            }
        } else if (requestCode == REQUEST_TAG) {
            tvCategory.setText(data.getStringExtra("tag"));
        } else if (requestCode == REQUEST_ADDR) {
            edtAddr.setText(data.getStringExtra("adrees"));
            // Missing coordinates fall back to 0.0.
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
        }
    }

    @Override
    public void uploadSuccess(String path) {
        logoUrl = path;
        // Clearing logoUri means a later resubmit sends logoUrl without uploading again.
        logoUri = null;
        send();
    }

    @Override
    public void uploadFail() {
        // logoUri is kept, so the next submit retries the upload.
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, "上传失败，请重试");
    }

    @Override
    public void setUploadProgress(long current, long total) {
    }

    /** The answer to add or edit. */
    @Override
    public void showData(ObjModeBean bean) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Shows the server's message, or a default text when it is empty.
        AppUtils.showToast(this, TextUtils.isEmpty(bean.getMsg()) ? "提交成功" : bean.getMsg());
        // RESULT_OK tells the caller that the farmer was saved.
        setResult(RESULT_OK);
        finish();
    }

    /** The farm to edit (1), or a list of the region chain (its step). */
    @Override
    public void loadDataOKWithCode(int code, ObjModeBean response) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (code == 1) {
            MerchantInfo info = (MerchantInfo) response.getData();
            edtName.setText(info.getName());
            edtPhone.setText(info.getNumber());
            tvCategory.setText(info.getCategory());
            tvRegion.setText(info.getAreaName());
            // The loaded area name seeds the path; picking a region again clears it first in
            // onClick.
            regionPath.append(info.getAreaName());
            areaId = info.getAreaId();
            edtAddr.setText(info.getDetailAddr());
            ckPoor.setChecked("1".equals(info.getFarmerType()));
            logoUrl = info.getLogo();
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageUtils.loadImage(ivLogo, ImageUploader.getImageUrl(logoUrl));
            }
        } else if (code <= STEP_DISTRICT) {
            new CityListDialog(this, this, (List<CityInfo>) response.getData(), code - STEP_PROVINCE).show();
        } else {
            new RegionListDialog(this, this, (List<RegionInfo>) response.getData(), code - STEP_DISTRICT).show();
        }
    }

    @Override
    public void loadDataFailureWithCode(int code, String msg) {
        // Any failure, whether loading the farmer or a region list, closes the dialog and shows
        // the message, and the region chain stops at that step.
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
    }
}
