/*
 * Collects a product listing (seller, area, category, sale and source type, grow info, remark,
 * detail posts, spec groups, a logo and product pictures) and either stores it as a local LitePal
 * draft or uploads its images and submits it to the server through AddProductPresenter. The int
 * extra "flag" selects the mode: 0 creates a new product, 1 reopens the draft named by "draid",
 * and 2 edits an existing product fetched by "MerId". Sub-screens started for a result write back
 * into shared fields such as logoUri, newImageUris, kindBeans, the price range and details.
 * Submitting runs validateInput, then buildMerchantUriList, then resumeUpload, which uploads one
 * image at a time through ImageUploader. Each uploadSuccess starts the next upload until none are
 * left, and then calls submitProduct, with uploadType recording which kind of image is in flight.
 * The presenter reports back through showData, loadDataOKWithCode and loadDataFailureWithCode,
 * which either finish the screen or fill the form.
 */
package com.brarono.green.work.product;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brarono.green.R;
import com.brarono.green.VaillageListActivity;
import com.brarono.green.presenter.AddProductPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.GoodsCategory;
import com.brarono.green.been.Goodstype2;
import com.brarono.green.been.KindBean;
import com.brarono.green.been.MerchantImageInfo;
import com.brarono.green.been.PhotoInfo;
import com.brarono.green.been.PostBean;
import com.brarono.green.been.ProDraftInfo;
import com.brarono.green.been.ProductInfo;
import com.brarono.green.been.SignInfo;
import com.brarono.green.been.SpecigficsBean;
import com.brarono.green.been.VillageBean;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.find.PhoViewActivity;
import com.brarono.green.find.PostingActivity;
import com.brarono.green.find.SelectPhotoActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DatePickerHelper;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.NetworkUtil;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.util.bean.GlideImageLoader;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.widget.FlowLayout;
import com.brarono.green.work.farm.SearchFarmListActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.umeng.socialize.h.d_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.litepal.crud.DataSupport;

/**
 * 添加商品
 */
public class AddProductActivity extends TranSlucentActivity implements View.OnClickListener, ImageUploader.UploadCallback, IObjModeView {

    //相机选择
    private TextView tvCameraOption, tvAlbumOption, tvCancelOption;
    //顶部标题
    private TextView tvTitle;

    private TextView tvSpecTitle;
    private TextView tvSaleTip;
    private TextView tvSourceLabel;
    private TextView tvStockLabel;
    private TextView tvUnitLabel;

    // 卖家
    private TextView tvMerchantName;

    // 详情
    private TextView tvDetail;

    private TextView tvSalesLabel;

    // 规格设置
    private TextView tvSpecSetting;

    // 价格文案
    private TextView tvPrice;

    // 提货数量
    private TextView tvFutureNumber;

    // 现有库存
    private TextView tvNowNumber;

    private EditText edtSpecName;

    private EditText edtSpecPrice;

    private EditText edtSpecStock;

    private EditText edtUnit;

    private EditText edtDescription;

    private EditText edtOrigin;

    private EditText edtWeight;

    private EditText edtContact;

    //点击相机获取 logo 图
    private Uri logoUri;

    //点击相机获取备注图
    private List<Uri> newImageUris;

    //拍照或裁剪得到的临时图片
    private Uri tempPhotoUri;

    //logo上传后的路径
    private String logoUrl;

    //已上传的商品图
    private List<PhotoInfo> uploadedPhotos;

    //商户Id
    private String merchantId;
    /**
     * Draft row being edited. saveDraft creates a new one when flag is 0; for flag 1 it is the row
     * loaded by fillFromDraft, so saving it again overwrites that draft.
     */
    private ProDraftInfo draftInfo;
    /**
     * Id of the draft read from the "draid" extra, or -1 when the extra is absent. After a
     * successful submit, showData deletes this draft row and every image row whose proInfoId
     * equals it.
     */
    private int draftId;
    /**
     * Image rows stored with the draft. Removing a preview only sets isDel to 1 and keeps the row
     * in this list, so saveDraft can delete those rows and buildMerchantUriList and
     * hasProductImages can skip them.
     */
    private List<MerchantImageInfo> merchantImages;
    /**
     * Pictures of an existing product in edit mode. loadDataOKWithCode marks each one opt 2 when
     * loaded, and deleting its preview sets opt 0. submitProduct sends every entry whose opt is
     * not 2, followed by the newly uploaded pictures.
     */
    private List<PhotoInfo> productPhotos;
    /**
     * Upload queue used only in draft mode: surviving draft images first, then newly picked ones.
     * Position i in this list pairs with position i in uploadedPhotos, which is how resume and
     * retry find the next image to send.
     */
    private List<Uri> pendingUris;
    /**
     * Mode switch read from the intent: 0 new product, 1 draft, 2 edit of a listed product. It
     * picks the title, the logo rule in validateInput, the image list used for uploads and the
     * presenter call made in submitProduct.
     */
    private int flag = 0;
    /**
     * 拒绝原因
     */
    private String refuseReason;

    /**
     * 审核提示
     */
    private TextView tvTip;

    /**
     * Created in onCreate before initViews, because initViews calls loadCategories, which asks
     * this presenter for fresh categories.
     */
    private AddProductPresenter productPresenter;

    /**
     * Set to this activity in onCreate and passed to ImageUploader.getInstance from inside click
     * listeners.
     */
    private Activity activity;

    /**
     * Detail posts returned by PostingActivity under request 100. Gson turns them into JSON for
     * the draft and for submitProduct, and validateInput refuses to submit while the list is null
     * or empty.
     */
    private List<PostBean> details;



    //记录农户的类型
    private String farmerType;


    //商品成熟时间
    private EditText edtGrowDay;
    private EditText edtNote1;
    //商品名
    private EditText edtProductName;
    //商品备注
    private EditText edtRemark;
    private ToggleButton toggleOnSale;

    private ImageView ivPlaceholder;
    //货品Logo
    private ImageView ivLogo;

    private CheckBox ckOption1, ckOption2, ckOption3;


    //货品类别
    private CheckBox ckTypeNow,ckTypePre;

    private CheckBox ckOption4, ckOption5, ckOption6, ckSourceGov,ckSourceFarmer;

    //保存草稿
    private Button btnSaveDraft;
    //提交审核
    private Button btnRequestAudit;

    /**
     * FlowLayout whose last child is the add button. Every preview is inserted at getChildCount()
     * - 1 so that the button stays at the end.
     */
    private FlowLayout merchantImgLayout;

    private FlowLayout flowLayout2;

    private FlowLayout logoLayout;


    private FlowLayout flowLayout3;

    private FlowLayout flowLayout4;

    private TextView tvStartDay;

    //记录三个文字数据
    private String tempTextAValue = "";
    private String tempTextBValue = "";
    private String tempTextCValue = "";

    /**
     * Growth fields (grow days and start date). They are shown only while the pre-sale checkbox is
     * chosen, and only then are they required by validateInput and sent by submitProduct.
     */
    private LinearLayout growInfoLayout;

    /**
     * Its text is the category name and its tag is the matching GoodsCategory. saveDraft reads the
     * tid from that tag, and validateInput only checks that the text is not empty.
     */
    private TextView tvGoodsType;

    /**
     * Area chosen for the product, set from intent extras, the village list, a draft or the loaded
     * product. Its village id filters the farmer search and is stored as areaId in drafts.
     */
    private VillageBean village;

    /**
     * Request code for the ImagePicker logo crop. The picker answers with resultCode 1004, which
     * onActivityResult checks before comparing this code.
     */
    private int logoRequestCode = 0x15;
    /**
     * Request code for the ImagePicker product-image crop. It is handled in the same resultCode
     * 1004 branch as the logo code.
     */
    private int merchantRequestCode = 0x16;

    private int lastLogoIndex = -1;

    private int lastMerchantIndex = -1;


    //商品类别
    private GoodsCategory goodsCategory;

    //地区
    @BindView(R.id.tv_merchant_area)
    TextView tvMerchantArea;

    /**
     * Price range taken from the spec list. onActivityResult recomputes it for request 187, and
     * fillFromDraft or fillFromProduct restore it. Both values go into the draft and, as strings,
     * into the submit parameters.
     */
    float maxPrice;
    float minPrice;



    /**
     * Set in onDestroy so that showRetryUploadDialog does not try to open a Dialog for a finished
     * activity. Pressing the audit button sets it back to false.
     */
    private volatile boolean destroyed = false;
    /**
     * Maps each uploaded local URI string to the server URL it produced. A preview's delete button
     * looks up its URI here to remove the matching PhotoInfo from uploadedPhotos.
     */
    private Map<String, String> uploadedUrlMap = null;
    /**
     * 1 while the logo is uploading, 2 for a product picture. uploadSuccess switches on it, so it
     * must be set before each upload starts; only one upload runs at a time.
     */
    private int uploadType = 0;
    //解析规格数据
    List<KindBean> kindBeans = new ArrayList<>();

    //商品库存
    int inventory = 0;

    //提货库存
    int number = 0;

    /**
     * Categories handed to PickGoodsTypeActivity. They are first read from the local database and
     * then replaced in place when the presenter returns the server list under tag 2.
     */
    private List<GoodsCategory> goodsCategories;

    /**
     * The order matters. Views are bound, then tempPhotoUri is restored and flag is read, then
     * initViews runs (its title depends on flag), then loadInitialData runs (it branches on flag).
     * Intent prefill comes last and overrides the area and farmer views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addproduct);
        ButterKnife.bind(this);
        activity = this;
        // Restores the camera output path, so that a result for request 0x11 still adds the right
        // file after the activity is recreated.
        if (savedInstanceState != null) {
            tempPhotoUri = savedInstanceState.getParcelable("tempPhotoUri");
        }

        // A missing "flag" extra defaults to 0, which means a new product.
        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 0);
            refuseReason = getIntent().getStringExtra("reason");
        }

        productPresenter = new AddProductPresenter(this);
        initViews();
        loadInitialData();

        //带入地区和农户信息
        boolean isPass = getIntent().getBooleanExtra("isPass", false);
        // When "isPass" is true, the caller supplies the area and farmer. The farmer id is kept as
        // the tag of the name view, where submitProduct and saveDraft read it.
        if (isPass) {
            village = new VillageBean();
            String areaName = getIntent().getStringExtra("areaName");
            String areaId = getIntent().getStringExtra("areaId");
            village.setAreaName(AppUtils.trimToEmpty(areaName));
            village.setVillageId(AppUtils.trimToEmpty(areaId));
            tvMerchantArea.setText(AppUtils.trimToEmpty(areaName));
            tvMerchantName.setText(AppUtils.trimToEmpty(getIntent().getStringExtra("name")));
            tvMerchantName.setTag(getIntent().getStringExtra("farmerId"));
            farmerType = getIntent().getStringExtra("farmerType");
        }
    }

    /**
     * Sets destroyed after super.onDestroy and closes the shared loading dialog, so a pending
     * upload callback will not show the retry dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
        DialogUtil.getInstance().dismissLoadingDialog();
    }

    /**
     * Only the camera target URI is saved, because the camera result handler reads it after the
     * activity may have been recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("tempPhotoUri", tempPhotoUri);
    }



    /**
     * The local table fills goodsCategories at once. The presenter request then refreshes it, and
     * its answer arrives in loadDataOKWithCode with tag 2.
     */
    private void loadCategories() {
        goodsCategories = DataSupport.findAll(GoodsCategory.class);
        if (this.productPresenter != null)
            this.productPresenter.loadCategories();
    }




    /**
     * Looks up the views that are not bound by ButterKnife, attaches this activity as the click
     * handler, and sets the title from flag. Apart from the category picker, it leaves the form
     * empty.
     */
    private void initViews() {
        //加载商品类别
        loadCategories();
        tvMerchantArea.setOnClickListener(this);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvTitle = (TextView) findViewById(R.id.common_title_text);
        // Flags 0 and 1 both use the add-product title. Flag 2 switches to the edit title and,
        // when the intent carried a refusal reason, shows it in the tip view.
        if (flag == 0) {
            tvTitle.setText(R.string.add_pro);
        } else {
            tvTitle.setText(R.string.add_pro);
            if (flag == 2) {
                tvTitle.setText("商品编辑");
                if (!TextUtils.isEmpty(refuseReason)) {
                    tvTip.setText(getString(R.string.refuse_reason, refuseReason));
                }
            }
        }
        // 卖家
        tvMerchantName = (TextView) findViewById(R.id.tv_merchant_name);
        tvMerchantName.setOnClickListener(this);

        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvPrice = (TextView) findViewById(R.id.tv_price);

        //设置可销售的总库存
        tvNowNumber = (TextView) findViewById(R.id.now_number_tv);

        //设置当前提货总库存
        tvFutureNumber = (TextView) findViewById(R.id.future_number_tv);
        /*规格设置*/
        tvSpecSetting = (TextView) findViewById(R.id.guigesetting);
        tvDetail.setOnClickListener(this);
        tvSpecSetting.setOnClickListener(this);
        findViewById(R.id.back_img).setOnClickListener(this);

        //设置商品名
        edtProductName = (EditText) findViewById(R.id.edt_pro_name);
        //设置商品备注
        edtRemark = (EditText) findViewById(R.id.edt_beizhu);
        //商品Logo
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        ivLogo.setOnClickListener(this);

        // 保存草稿
        btnSaveDraft = (Button) findViewById(R.id.btn_save_draft);
        btnSaveDraft.setOnClickListener(this);

        // 提交审核
        btnRequestAudit = (Button) findViewById(R.id.btn_request_audit);
        btnRequestAudit.setOnClickListener(this);

        // 备注图（FlowLayout最后一个view是添加按钮）
        this.merchantImgLayout = (FlowLayout) this.findViewById(R.id.fl_merchat_img);
        this.logoLayout = (FlowLayout) this.findViewById(R.id.fl_logo_img);
        this.findViewById(R.id.iv_merchat_img_add).setOnClickListener(this);

        // 当前销售  提货
        ckTypeNow = (CheckBox)findViewById(R.id.ck_type_now);
        ckTypePre = (CheckBox)findViewById(R.id.ck_type_pre);


        // 惠来源  助贫源
        ckSourceGov = (CheckBox)findViewById(R.id.ck_sourse_g);
        ckSourceFarmer = (CheckBox)findViewById(R.id.ck_sourse_f);

        // The two sale-type checkboxes behave like a pair of radio buttons through the click
        // handler: each click clears the other box and shows or hides growInfoLayout.
        this.ckTypeNow.setOnClickListener(this);
        this.ckTypePre.setOnClickListener(this);
        this.ckSourceGov.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                d_2.c("onCheckedChanged","boolean "+b);
            }
        });
        // Both source checkboxes use onClick for their exclusion rules, which depend on
        // farmerType.
        this.ckSourceGov.setOnClickListener(this);
        this.ckSourceFarmer.setOnClickListener(this);

        // 商品生长信息，提货时显示
        growInfoLayout = (LinearLayout) findViewById(R.id.ll_grow_info);
        // 农时天数
        this.edtGrowDay = (EditText)findViewById(R.id.edt_grow_day);

        // 开始饲养时间
        this.tvStartDay = (TextView)findViewById(R.id.tv_start_day);
        this.tvStartDay.setOnClickListener(this);

        //分类参数
        tvGoodsType = (TextView)findViewById(R.id.tv_gtype);
        tvGoodsType.setOnClickListener(this);
    }


    /**
     * Routes every registered click. Most cases start a sub-screen whose request code is handled
     * in onActivityResult; the rest toggle checkbox state or run the save and submit flows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The current area name is passed as "sel_name" so the list can mark it. The chosen
            // VillageBean comes back under REQUEST_VILLAGE.
            case R.id.tv_merchant_area:
                //  获得村
                Intent intent1 = new Intent(this, VaillageListActivity.class);
                if (village != null)
                    intent1.putExtra("sel_name", village.getAreaName());
                startActivityForResult(intent1, REQUEST_VILLAGE);
                AppUtils.openPageTransition(AddProductActivity.this);
                break;
            // Opens the picker with a square crop as wide as the screen. For example, a 1080 px
            // wide screen gives a 1080 × 1080 crop box and output.
            case R.id.iv_logo:
            case R.id.tv_regional_title:
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                configImagePicker(dm.widthPixels, dm.widthPixels);
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, logoRequestCode);
                break;
            // Product pictures are cropped at a 375:210 ratio of the screen width. For example,
            // 1080 px gives 1080 × 210 / 375 = 604 after integer division.
            case R.id.iv_merchat_img_add:
                DisplayMetrics dm1 = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm1);
                configImagePicker(dm1.widthPixels, (dm1.widthPixels * 210 / 375));
                Intent intent2 = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent2, merchantRequestCode);
                break;
            case R.id.back_img:
                confirmExit();
                break;
            // Removing the listener ignores a second tap. It is restored if the name is empty, or
            // at the end of saveDraft.
            case R.id.btn_save_draft:
                //防止重复点击
                btnSaveDraft.setOnClickListener(null);
                // 验证必填：商品名称
                if (TextUtils.isEmpty(this.edtProductName.getText().toString())) {
                    AppUtils.showToastRes(this, R.string.hit_pro_name);
                    btnSaveDraft.setOnClickListener(this);
                    return;
                }


                //保存草稿业务
                saveDraft();
                break;
            // Submit flow. If validation passes, the draft queue is rebuilt, then either the
            // remaining uploads are resumed or the data is submitted at once. If validation fails,
            // the button listener is restored.
            case R.id.btn_request_audit:
                //防止重复点击
                this.destroyed = false;
                btnRequestAudit.setOnClickListener(null);
                //验证提交数据
                if (this.validateInput()) {


                    //创建一个资源列表
                    buildMerchantUriList();
                    // Uploads are still needed when the logo has no server URL yet, or when fewer
                    // pictures are recorded than new or queued URIs. For example, 3 new images
                    // with 1 uploaded resumes at index 1.
                    if (TextUtils.isEmpty(this.logoUrl)
                            || (this.newImageUris != null && this.uploadedPhotos == null)
                            || (this.newImageUris != null && this.uploadedPhotos.size() < this.newImageUris.size())
                            || (this.pendingUris != null && (this.uploadedPhotos == null || this.uploadedPhotos.size() < this.pendingUris.size()))) {
                        this.resumeUpload();
                    } else {
                        this.submitProduct();
                    }



                } else {
                    btnRequestAudit.setOnClickListener(this);
                }
                break;
            // The current specs go to SpecificsActivity under request 187. That activity must also
            // return resultCode 187 for onActivityResult to accept the new specs.
            case R.id.guigesetting:
                Intent intent10 = new Intent(AddProductActivity.this, SpecificsActivity.class);
                if (kindBeans!=null)
                intent10.putExtra("kindBeans", (Serializable) kindBeans);
                startActivityForResult(intent10, 187);
                AppUtils.openPageTransition(AddProductActivity.this);
                break;
            // Edits the detail posts. PostingActivity returns them under "detail" for request 100.
            case R.id.tv_detail:
                //商品详情
                Intent intent11 = new Intent(this, PostingActivity.class);
                intent11.putExtra("type",1);
                intent11.putExtra("detail",(Serializable)details);
                startActivityForResult(intent11,100);
                AppUtils.openPageTransition(AddProductActivity.this);
                break;
            // The farmer search is limited to the chosen area's village id when one is set. Name,
            // id and farmerType come back under request 102.
            case R.id.tv_merchant_name:
                Intent intent12 = new Intent(this, SearchFarmListActivity.class);

                if (village!=null){
                    intent12.putExtra("areaId", village.getVillageId());
                }
                startActivityForResult(intent12,102);
                AppUtils.openPageTransition(AddProductActivity.this);
                break;
            // Hands the cached categories to the picker as Parcelables. Its choice returns under
            // request 0x1a as a Goodstype2 item.
            case R.id.tv_gtype:
                //选择商品的类型
                Intent intent3 = new Intent(this, PickGoodsTypeActivity.class);
                intent3.putParcelableArrayListExtra("cList", (ArrayList<? extends Parcelable>) goodsCategories);
                startActivityForResult(intent3, 0x1a);
                AppUtils.openPageTransition(AddProductActivity.this);
                break;
            // Clicking the current-sale box hides the growth fields, because they apply only to
            // pre-sale.
            case R.id.ck_type_now:
                ckTypePre.setChecked(false);
                growInfoLayout.setVisibility(View.GONE);
                break;
            case R.id.ck_type_pre:
                ckTypeNow.setChecked(false);
                growInfoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_start_day:
                DatePickerHelper.getInstance().showDatePicker(AddProductActivity.this, tvStartDay);
                break;
            // Choosing the government source always clears the farmer source.
            case R.id.ck_sourse_g:
                ckSourceFarmer.setChecked(false);
                break;
            // farmerType "1" or empty keeps the farmer source and clears the government one. "0"
            // unchecks the farmer source again and warns that the farmer is not a poor household.
            // Any other value changes nothing.
            case R.id.ck_sourse_f:
                if ((!TextUtils.isEmpty(farmerType))&&farmerType.equals("1")){
                    ckSourceGov.setChecked(false);
                }else if ((!TextUtils.isEmpty(farmerType))&&farmerType.equals("0")){
                    ckSourceFarmer.setChecked(false);
                    AppUtils.showToast(this, "该农户不是贫困户，不能上架到扶贫商品");
                }else if (TextUtils.isEmpty(farmerType)){
                    ckSourceGov.setChecked(false);
                }
                break;
        }
    }

    /**
     * Created once and reused. Later showings only swap in a freshly inflated content view.
     */
    private PopupWindow popupWindow;
    private View popupView;
    RelativeLayout imgPopupLayout;

    /**
     * Request code for the village list; onActivityResult matches it together with RESULT_OK and
     * non-null data.
     */
    private static final int REQUEST_VILLAGE = 121;

    /**
     * 显示图片选择弹窗
     */
    private void showImagePopup(final int type) {
        //隐藏弹出键盘
        AppUtils.hideKeyboard(this);

        //导入布局
        View view = View.inflate(this, R.layout.pop_select_img, null);

        // 从相机拍摄
        this.tvCameraOption = (TextView) view.findViewById(R.id.tv_camera);
        // 从相册选择
        this.tvAlbumOption = (TextView) view.findViewById(R.id.tv_album);
        // 取消
        this.tvCancelOption = (TextView) view.findViewById(R.id.tv_cancel);
        //找到布局主体
        this.imgPopupLayout = (RelativeLayout) view.findViewById(R.id.rl_img);


        tvCameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //拍照
                capturePhoto(type);
            }
        });

        tvAlbumOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                //相册选择
                pickFromAlbum(type);
            }
        });

        tvCancelOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //打开界面动画
        view.startAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fade_in));
        imgPopupLayout.startAnimation(AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.push_bottom_in));
        // Full-screen, focusable and not dismissed by outside touches. The translucent black
        // background dims the form behind the sheet.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            ColorDrawable cd = new ColorDrawable(0x66000000);
            popupWindow.setBackgroundDrawable(cd);

            popupWindow.setFocusable(true);

            popupWindow.setOutsideTouchable(false);
        }

        popupWindow.setContentView(view);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(this.tvTitle, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * 拍照事件
     *
     * @param type 1为logo图，2为备注图
     */
    private void capturePhoto(int type) {
        // 检查拍照权限
        int havePCMPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (havePCMPermission != PackageManager.PERMISSION_GRANTED) {//没有权限，申请权限。
            int requestCode = 0x0e;
            switch (type) {
                case 2:
                    requestCode = 0x11;
                    break;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);//申请拍照权限
        } else {
            switch (type) {
                case 1:
                    this.launchLogoCamera();
                    break;
                case 2:
                    this.launchMerchantCamera();
                    break;
            }
        }
    }

    /**
     * 从相册选择
     *
     * @param type 1为logo图，2为备注图
     */
    private void pickFromAlbum(int type) {
        // 检查打开相册权限
        int havePCMPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int requestCode = 0x0d;
        if (havePCMPermission != PackageManager.PERMISSION_GRANTED) {//没有权限，申请权限。
            switch (type) {
                case 2:
                    requestCode = 0x0f;
                    break;
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);//申请存储权限
        } else {
            switch (type) {
                case 1:
                    //从相册选择logo
                    this.startSelectPhoto(0, 0x0d, 1);
                    break;
                case 2:
                    //从相册选择备注图
                    this.startSelectPhoto(1, 0x0f, 9);
                    break;
            }
        }
    }

    /**
     * 打开相册选择界面
     *
     * @param index       0为logo图，1为备注图
     * @param requestCode 请求码
     * @param maxCount    最多可选张数
     */
    private void startSelectPhoto(int index, int requestCode, int maxCount) {
        Intent intent = new Intent(this, SelectPhotoActivity.class);

        intent.putExtra("type", index);
        intent.putExtra("max", maxCount);
        startActivityForResult(intent, requestCode);

        AppUtils.openPageTransition(this);
    }

    /**
     * 发起系统相机，并将拍摄的图片保存到
     */
    private void launchLogoCamera() {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/brarono/logo_img/", UUID.randomUUID() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        logoUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, logoUri);
        startActivityForResult(intent, 0x0e);
    }

    /**
     * 发起系统相机，并将拍摄的图片保存到
     */
    private void launchPersonalCamera() {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/brarono/personal_img/", UUID.randomUUID() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        this.tempPhotoUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.tempPhotoUri);
        startActivityForResult(intent, 0x16);
    }

    /**
     * 发起系统相机，并将拍摄的图片保存到
     */
    private void launchContractCamera() {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/brarono/contract_img/", UUID.randomUUID() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        this.tempPhotoUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.tempPhotoUri);
        startActivityForResult(intent, 0x15);
    }

    /**
     * 发起系统相机，并将拍摄的图片保存到
     */
    private void launchAptitudeCamera() {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/brarono/aptitude_img/", UUID.randomUUID() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        this.tempPhotoUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.tempPhotoUri);
        startActivityForResult(intent, 0x12);
    }

    /**
     * 发起系统相机，并将拍摄的图片保存到
     */
    private void launchMerchantCamera() {
        File file = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/brarono/merchat_img/", UUID.randomUUID() + ".jpg");

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        this.tempPhotoUri = Uri.fromFile(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.tempPhotoUri);
        startActivityForResult(intent, 0x11);
    }

    /**
     * 权限返回
     *
     * @param requestCode  请求码
     * @param permissions  请求的系统权限对象
     * @param grantResults 允许结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 如果允许了权限

            switch (requestCode) {
                case 0x0e:
                    //LOGO拍摄照片
                    this.launchLogoCamera();
                    break;
                case 0x0d:
                    //从相册选择照片
                    this.startSelectPhoto(0, 0x0d, 1);
                    break;
                case 0x11:
                    //商户备注图拍摄照片
                    this.launchMerchantCamera();
                    break;
                case 0x0f:
                    //从相册选择备注
                    this.startSelectPhoto(1, 0x0f, 9);
                    break;
                case 0x12:
                    this.launchAptitudeCamera();
                    break;
                case 0x14:
                    this.startSelectPhoto(1, 0x14, 2);
                    break;
                case 0x15:
                    //拍摄合同图片
                    this.launchContractCamera();
                    break;
                case 0x16:
                    //拍摄个人照片
                    this.launchPersonalCamera();
                    break;
            }
        } else {//被禁止了权限
            // Stays null for a code not listed below, and then no hint is shown.
            String toastContent = null;
            switch (requestCode) {
                case 0x0e:
                case 0x11:
                case 0x12:
                case 0x15:
                case 0x16:
                    // 权限禁止，从拍摄照片拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        toastContent = this.getString(R.string.camera_permission);
                    }
                    break;
                case 0x10:
                case 0x0d:
                case 0x13:
                case 0x14:
                case 0x0f:
                    // 权限禁止，从相册选择照片拒绝
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        toastContent = this.getString(R.string.storage_permission);
                    }
                    break;
                case 0x17: // 定位权限被禁止
                    // For location, a hint is shown if either the coarse or the fine permission no
                    // longer allows a rationale.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        toastContent = this.getString(R.string.loc_permission);
                    }
                    break;
            }

            if (!TextUtils.isEmpty(toastContent))
                AppUtils.showPermissionTip(this, toastContent);
        }
    }

    /**
     * 构造待上传的图片列表(备注图)
     */
    private void buildMerchantUriList() {
        if (flag == 1) {
            if (this.pendingUris == null)
                this.pendingUris = new ArrayList<>();
            this.pendingUris.clear();

            // 添加以前的图片
            if (this.merchantImages != null) {
                for (MerchantImageInfo temp : this.merchantImages) {
                    if (temp.getIsDel() != 1 && !TextUtils.isEmpty(temp.getImgUrl())) {
                        this.pendingUris.add(Uri.parse(temp.getImgUrl()));
                    }
                }
            }

            if (this.newImageUris != null)
                this.pendingUris.addAll(newImageUris);
        }
    }


    /**
     * 验证商户提交数据
     *
     * @return 验证结果，true验证通过，否则验证失败
     */
    private boolean validateInput() {
        //卖家信息
        if (TextUtils.isEmpty(tvMerchantName.getText().toString().trim())) {
            AppUtils.showToastRes(this, R.string.hint_merchant_name);
            return false;
        }
        //商品名称
        else if (TextUtils.isEmpty(this.edtProductName.getText().toString().trim())) {
            AppUtils.showToastRes(this, R.string.hit_pro_name);
            return false;
        }else if (TextUtils.isEmpty(tvGoodsType.getText().toString())) {
            AppUtils.showToast(this,"请选择商品类别");
            return false;
        }
        //验证销售类型和提货类型
        else if ((!this.ckTypeNow.isChecked()) && (!this.ckTypePre.isChecked())) {
            AppUtils.showToast(this, "请选择销售类型");
            return false;
        }

        //验证货源来源
        else if (!this.ckSourceGov.isChecked() && !this.ckSourceFarmer.isChecked()) {
            AppUtils.showToast(this, "请选择来源");
            return false;
        }
        //验证预购信息
        if (this.ckTypePre.isChecked()) {
            //验证生长周期
            if (TextUtils.isEmpty(this.edtGrowDay.getText().toString())) {
                AppUtils.showToast(this, "请填写生长周期");
                return false;
            }
            //验证开始饲养日期
            else if (TextUtils.isEmpty(tvStartDay.getText().toString())) {
                AppUtils.showToast(this,"请选择开始饲养日期");
                return false;
            }
        }

        //验证商品备注
        if (TextUtils.isEmpty(this.edtRemark.getText().toString().trim())) {
            AppUtils.showToast(this, "输入商品备注");
            return false;
        }
        if (details==null||details.size()<=0){
            AppUtils.showToast(this, "请编辑产品详情");
            return false;
        }
        //商户logo
        if ((flag == 0 || flag == 1) && this.logoUri == null) {
            AppUtils.showToast(this, "请选择商品LOGO图片");
            return false;
        }


        //商户logo
        else if (flag == 2 && this.logoUri == null && TextUtils.isEmpty(this.logoUrl)) {
            AppUtils.showToast(this, "请选择商品LOGO图片");
            return false;
        } else if (!this.hasProductImages()) {

            AppUtils.showToast(this, "请选择商品图片");
            return false;
        } else if (kindBeans == null || kindBeans.size() == 0) {
            AppUtils.showToast(this, "请编辑规格");
            return false;
        }
        return true;
    }

    /**
     * 检测商户是否拍照起码备注图片
     *
     * @return true表示存在备注图；否则false
     */
    private boolean hasProductImages() {
        // 新添加商品
        if (this.flag == 0 && this.newImageUris != null && this.newImageUris.size() > 0) {

            return true;
        }

        // 草稿再编辑
        else if (this.flag == 1) {

            // 检测原来图片是否全部删除
            if (this.merchantImages != null) {
                for (MerchantImageInfo img : this.merchantImages) {
                    if (img.getIsDel() == 0)
                        return true;
                }

            }

            // 检测是否选择了新图片
            if (this.newImageUris != null && this.newImageUris.size() > 0)

                return true;
        }

        // 已上架提交修改
        else if (this.flag == 2) {
            if (this.productPhotos != null) {
                for (PhotoInfo photoInfo : this.productPhotos) {
                    if (photoInfo.getOpt() != 0) {
                        return true;
                    }
                }
            }

            return this.newImageUris != null && this.newImageUris.size() > 0;
        }

        return false;
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        DialogUtil.getInstance().showLoadingDialog(this);

        if (this.flag == 0) {
            this.draftInfo = new ProDraftInfo();
        }



        // 地域
        if (!TextUtils.isEmpty(tvMerchantArea.getText().toString())) {
            // Guarded by the area text. village is set in every path that fills that text.
            this.draftInfo.setAreaId(village.getVillageId());
            this.draftInfo.setAreaName(village.getAreaName());
        }

        // 商品类别
        if (!TextUtils.isEmpty(tvGoodsType.getText().toString())) {
            // Reloads the stored category by the tid held in the tag, so the draft links to the
            // local database row rather than to the in-memory object.
            GoodsCategory category= DataSupport.where("tid=?", ((GoodsCategory) tvGoodsType.getTag()).getTid()).findFirst(GoodsCategory.class);
            this.draftInfo.setGoodsCategory(category);
        }


        //名字
        this.draftInfo.setName(this.tvMerchantName.getText().toString().trim());
        // 商品名称
        this.draftInfo.setProName(this.edtProductName.getText().toString().trim());
        //创建时间
        this.draftInfo.setCreatTime(new Date());
        //商品详情
        Gson gson = new Gson();
        // details is stored as a JSON string. fillFromDraft parses it back with a TypeToken for
        // List<PostBean>.
        if (details != null && details.size() > 0)
            this.draftInfo.setDetails(gson.toJson(details));
        //生长周期
        if (!TextUtils.isEmpty(edtGrowDay.getText())){
            this.draftInfo.setGrowDays(edtGrowDay.getText().toString());
        }

        //开始饲养日期
        if (!TextUtils.isEmpty(tvStartDay.getText())){
            this.draftInfo.setStartTime(tvStartDay.getText().toString());
        }

        // 销售类型："1" 现售，"0" 预售
        this.draftInfo.setSaleType(this.ckTypeNow.isChecked() ? "1" : "0");

        // 来源
        this.draftInfo.setSourseType(this.ckSourceGov.isChecked() ? "0" : "1");

        // 备注文字
        this.draftInfo.setRemark(this.edtRemark.getText().toString().trim());

        //农户类型
        this.draftInfo.setFarmerType(farmerType);

        // 规格数据
        this.draftInfo.setKindBeans(gson.toJson(kindBeans));

        //最小价格
        this.draftInfo.setMinPrice(minPrice);

        //最大价格
        this.draftInfo.setMaxPrice(maxPrice);

        //提货的库存
        this.draftInfo.setNumber(number);

        //总库存
        this.draftInfo.setInventory(inventory);

        //农户Id
        if (tvMerchantName.getTag() != null)
            this.draftInfo.setFarmerId(tvMerchantName.getTag().toString());

        //logo
        this.draftInfo.setLogUrl(this.logoUri != null ? this.logoUri.toString() : "");


        // The draft is tied to the signed-in user's id.
        SignInfo activeSignInfo = AppUtils.findActiveSignInfo();
        this.draftInfo.setUserId(activeSignInfo.getUserid());

        this.draftInfo.save();

        // Each new picture becomes a MerchantImageInfo row that points at the saved draft through
        // proInfoId.
        if (this.newImageUris != null && this.newImageUris.size() > 0) {
            List<MerchantImageInfo> images = new ArrayList<>();
            for (Uri uri : this.newImageUris) {
                MerchantImageInfo merchantImgInfo = new MerchantImageInfo();
                merchantImgInfo.setImgUrl(uri.toString());
                merchantImgInfo.setProInfoId(this.draftInfo.getId());
                images.add(merchantImgInfo);
            }

            ProDraftInfo.saveAll(images);
        }

        // Draft images the user removed (isDel 1) are deleted from the database here, so they no
        // longer come back when the draft is reopened.
        if (this.flag == 1 && this.merchantImages != null) {
            for (MerchantImageInfo img : this.merchantImages) {
                if (img.getIsDel() == 1)
                    DataSupport.delete(MerchantImageInfo.class, img.getId());
            }
        }

        AppUtils.showToast(this, "保存草稿成功");

        DialogUtil.getInstance().dismissLoadingDialog();
        // Re-attaches the listener that the click handler removed, then closes the screen with the
        // page transition.
        this.btnSaveDraft.setOnClickListener(this);
        this.finish();
        AppUtils.closePageTransition(this);
    }
    /**
     * 提交商品信息到服务器
     */
    private void submitProduct() {
        // Without a network, nothing is sent: the button is re-enabled and the dialog closed, and
        // any uploads already recorded stay in place for the next attempt.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            btnRequestAudit.setOnClickListener(this);
            DialogUtil.getInstance().dismissLoadingDialog();
            return;
        }

        DialogUtil.getInstance().setLoadingText("正在提交信息，请稍等……");

        //获取登录信息
        SignInfo signInfo = AppUtils.findActiveSignInfo();
        //提交业务
        if (signInfo == null) {
            btnRequestAudit.setOnClickListener(this);
            AppUtils.showToast(this, "登录信息为空");
            DialogUtil.getInstance().dismissLoadingDialog();
            return;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("bdId", signInfo.getUserid());
            params.put("name", this.edtProductName.getText().toString().trim());
            // The farmer id is read from the name view's tag. In edit mode that tag is an Integer,
            // and toString turns it back into digits.
            params.put("farmerId", this.tvMerchantName.getTag().toString());

            Gson gson = new Gson();
            if (details != null && details.size() > 0) {
                params.put("details", gson.toJson(details));
            }
            // 销售类型和来源，与草稿的取值相同
            params.put("saleType", this.ckTypeNow.isChecked() ? "1" : "0");
            params.put("sourceType", this.ckSourceGov.isChecked() ? "0" : "1");
            if (this.ckTypePre.isChecked()) {
                //开始饲养时间
                params.put("startTime", this.tvStartDay.getText().toString());
                params.put("growDays", this.edtGrowDay.getText().toString());
            }

            //logo地址
            params.put("logo", this.logoUrl);

            //商品备注
            params.put("remark", this.edtRemark.getText().toString().trim());


            //商品类别Id
            params.put("goodsExfeeId", goodsCategory.getTid());
            // Prices and stock counts are sent as strings. For example, a minPrice of 12.5 becomes
            // "12.5", and an integer stock of 40 becomes "40".
            params.put("minPrice", ""+minPrice);
            params.put("maxPrice", ""+maxPrice);
            params.put("inventory",""+inventory);
            params.put("number",""+number);
            params.put("logo",logoUrl);
            //商品类型
            params.put("goodsType",0);
            if (kindBeans != null && kindBeans.size() > 0) {
                params.put("goodsKinds", kindBeans);
            }


            //编辑
            if (this.flag == 2) {
                params.put("gid", merchantId);
                List<PhotoInfo> newList = new ArrayList<>();
                for (PhotoInfo photoInfo : this.productPhotos) {

                    if (photoInfo.getOpt() != 2) {
                        newList.add(photoInfo);
                    }
                }

                if (this.uploadedPhotos != null) {
                    newList.addAll(this.uploadedPhotos);
                }
                params.put("listPic", gson.toJson(newList));
                this.productPresenter.editProduct(params);
            }
            //新增
            else {
                // A new product sends only the pictures uploaded in this session.
                List<PhotoInfo> newList = new ArrayList<>();
                newList.addAll(this.uploadedPhotos);
                params.put("listPic", gson.toJson(newList));
                this.productPresenter.addProduct(params);
            }
        }
    }

    /**
     * Dispatches on request and result codes. The album and camera branches fill logoUri or
     * newImageUris, the sub-screen branches fill details, the farmer, the category, the area or
     * the specs, and the 1004 branch handles ImagePicker crops.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A newly chosen logo clears logoUrl, so the next submit uploads it. Only the first
        // returned path is used.
        if (requestCode == 0x0d && resultCode == Activity.RESULT_OK && data != null) {
            this.logoUrl = "";
            if (data.getStringArrayListExtra("drr") != null && !data.getStringArrayListExtra("drr").isEmpty()) {
                this.logoUri = Uri.parse(data.getStringArrayListExtra("drr").get(0));
            }

            // 显示logo
            if (this.logoUri != null) {
                this.addLogoPreview(this.logoUri);
            }
        } else if (requestCode == 0x0e && resultCode == Activity.RESULT_OK) {
            this.logoUrl = "";
            // 显示logo
            if (this.logoUri != null) {
                this.addLogoPreview(this.logoUri);
            }

        } else if (requestCode == 0x0f && resultCode == Activity.RESULT_OK && data != null) {

            List<String> newUris = data.getStringArrayListExtra("drr");
            if (this.newImageUris == null) {
                this.newImageUris = new ArrayList<>();
            }

            if (newUris != null && newUris.size() > 0) {
                for (int i = 0; i < newUris.size(); i++) {
                    Uri newUri = Uri.parse(newUris.get(i));
                    this.newImageUris.add(newUri);
                    this.addMerchantImageView(newUri, 1, this.newImageUris.size() - 1);
                }
            }
        } else if (requestCode == 0x11 && resultCode == Activity.RESULT_OK) {
            if (this.newImageUris == null) {
                this.newImageUris = new ArrayList<>();
            }

            this.newImageUris.add(this.tempPhotoUri);
            this.addMerchantImageView(this.tempPhotoUri, 1, this.newImageUris.size() - 1);
        }else if (requestCode==100&&resultCode==Activity.RESULT_OK){
            details = (List<PostBean>) data.getSerializableExtra("detail");
        }else if (requestCode==102&&resultCode==Activity.RESULT_OK){
            tvMerchantName.setText(data.getStringExtra("name"));
            tvMerchantName.setTag(data.getStringExtra("farmerId"));
            farmerType = data.getStringExtra("farmerType");
        }
        //商品类别
        else if (requestCode == 0x1a && resultCode == Activity.RESULT_OK) {

            // Builds a fresh GoodsCategory from the picked Goodstype2. Only tname and tid are
            // copied, and the object is kept both in the field and as the view's tag.
            goodsCategory = new GoodsCategory();
            Goodstype2 shopStype = data.getParcelableExtra("item");
            goodsCategory.setTname(shopStype.getTname());
            goodsCategory.setTid(shopStype.getTid());
            tvGoodsType.setText(goodsCategory.getTname());
            tvGoodsType.setTag(goodsCategory);
        }
        //选择地区
        else if (requestCode == REQUEST_VILLAGE && resultCode == RESULT_OK && data != null) {
            VillageBean bean = (VillageBean) data.getSerializableExtra("data");
            if (bean != null) {
                tvMerchantArea.setText(bean.getAreaName());
                village = bean;

            }
        }
        // 图片选择器返回结果
        else if (resultCode == 1004) {
            if (data != null && requestCode == logoRequestCode) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // The picked file is copied under a random name into logo_imgcopy, and the
                    // copy becomes the logo URI. If the copy throws IOException, the logo stays
                    // unchanged.
                    File phtoDD = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/brarono/logo_imgcopy/");
                    if (!phtoDD.exists()) {
                        phtoDD.mkdirs();
                    }
                    File file = new File(phtoDD, UUID.randomUUID() + ".jpg");
                    File file2 = new File(images.get(0).b);
                    if (!file2.getParentFile().exists()) {
                        file2.getParentFile().mkdirs();
                    }
                    try {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        copyFile(file2, file);
                        this.logoUri = Uri.fromFile(file);
                        this.logoUrl = "";
                        // 显示logo
                        if (this.logoUri != null) {
                            this.addLogoPreview(this.logoUri);
                        }
                        Log.d("地址：", this.logoUri.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            } else if (data != null && requestCode == merchantRequestCode) {
                if (this.newImageUris == null) {
                    this.newImageUris = new ArrayList<>();
                }
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    File phtoDD = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/brarono/logo_imgcopy/");
                    if (!phtoDD.exists()) {
                        phtoDD.mkdirs();
                    }
                    File file = new File(phtoDD, UUID.randomUUID() + ".jpg");
                    File file2 = new File(images.get(0).b);
                    if (!file2.getParentFile().exists()) {
                        file2.getParentFile().mkdirs();
                    }
                    try {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        copyFile(file2, file);
                        this.tempPhotoUri = Uri.fromFile(file);
                        this.newImageUris.add(this.tempPhotoUri);
                        this.addMerchantImageView(this.tempPhotoUri, 1, this.newImageUris.size() - 1);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            }
        }
        //规格数据
        else if (data != null && requestCode == 187 && resultCode == 187) {
            //清空数据
            kindBeans.clear();
            //添加数据
            kindBeans.addAll((List<KindBean>) (data.getSerializableExtra("kindBeans")));
            //获取最大值最小值
            float minPrice = Float.MAX_VALUE;
            // Local copies shadow the fields during the loop and are written back to them after it
            // ends.
            float maxPrice = 0f;

            inventory=0;
            number = 0;
            // inventory adds up every spec's current stock, and number adds up its pick-up
            // quantity. Both are reset to 0 first, so the totals are rebuilt from scratch.
            for (KindBean kindBean : kindBeans) {
                for (SpecigficsBean specigficsBean : kindBean.getSpecigficsBeans()) {
                    if (specigficsBean.getPrice() <= minPrice) {
                        minPrice = specigficsBean.getPrice();
                    }
                    if (specigficsBean.getPrice() >= maxPrice) {
                        maxPrice = specigficsBean.getPrice();
                    }
                    inventory+=specigficsBean.getInventory();
                    number+=specigficsBean.getNumber();
                }
            }
            this.maxPrice = maxPrice;
            this.minPrice = minPrice;
            if (maxPrice == minPrice) {
                tvPrice.setText(minPrice + "元");
            } else {
                tvPrice.setText(minPrice + "-" + maxPrice + "元");
            }
            tvNowNumber.setText(inventory+"");
            tvFutureNumber.setText(number+"");
        }
    }

    /**
     * 显示LOGO预览图
     *
     * @param logoUri LOGO的路径
     */
    private void addLogoPreview(final Uri logoUri) {
        this.ivLogo.setVisibility(View.GONE);
        // 生成图片预览
        final View v = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 65), ScreenUtil.getInstance().dpToPx(this, 65));
        lp.setMargins(0, ScreenUtil.getInstance().dpToPx(this, 10), ScreenUtil.getInstance().dpToPx(this, 15), 0);

        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.iv_img);
        ImageUtils.loadResizedImage(iv, logoUri.toString(), ScreenUtil.getInstance().dpToPx(this, 120), ScreenUtil.getInstance().dpToPx(this, 120));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList mlist = new ArrayList();
                mlist.add(logoUri.toString());
                Intent intent = new Intent(AddProductActivity.this, PhoViewActivity.class);
                intent.putExtra("data", mlist);
                intent.putExtra("index", 0);
                startActivity(intent);
                AppUtils.openPageTransition(AddProductActivity.this);
            }
        });

        ImageView ivDel = (ImageView) v.findViewById(R.id.iv_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoLayout.removeView(v);
                AddProductActivity.this.logoUri = null;
                ivLogo.setVisibility(View.VISIBLE);
                AddProductActivity.this.logoUrl = "";
            }
        });

        this.logoLayout.addView(v, lp);
    }
    /**
     * 显示LOGO预览图
     *
     * @param logoUrl LOGO的路径
     */
    private void addLogoUrlPreview(final String logoUrl) {
        this.ivLogo.setVisibility(View.GONE);
        // 生成图片预览
        final View v = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 65), ScreenUtil.getInstance().dpToPx(this, 65));
        lp.setMargins(0, ScreenUtil.getInstance().dpToPx(this, 10), ScreenUtil.getInstance().dpToPx(this, 15), 0);

        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.iv_img);
        ImageUploader.getInstance(this);
        ImageUtils.loadResizedImage(iv, ImageUploader.getImageUrl(logoUrl), ScreenUtil.getInstance().dpToPx(this, 120), ScreenUtil.getInstance().dpToPx(this, 120));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList mlist = new ArrayList();
                ImageUploader.getInstance(activity);
                mlist.add(ImageUploader.getImageUrl(logoUrl));
                Intent intent = new Intent(AddProductActivity.this, PhoViewActivity.class);
                intent.putExtra("data", mlist);
                intent.putExtra("index", 0);
                startActivity(intent);
                AppUtils.openPageTransition(AddProductActivity.this);
            }
        });

        ImageView ivDel = (ImageView) v.findViewById(R.id.iv_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoLayout.removeView(v);
                logoUri = null;
                AddProductActivity.this.logoUrl = "";
                ivLogo.setVisibility(View.VISIBLE);
            }
        });

        this.logoLayout.addView(v, lp);
    }

    /**
     * 添加商户备注图预览图
     *
     * @param imgUri 备注图的路径
     */
    private void addMerchantImageView(final Uri imgUri, final int type, final int index) {
        // 生成图片预览
        final View v = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 65), ScreenUtil.getInstance().dpToPx(this, 65));
        lp.setMargins(0, ScreenUtil.getInstance().dpToPx(this, 10), ScreenUtil.getInstance().dpToPx(this, 15), 0);

        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.iv_img);
        ImageUtils.loadResizedImage(iv, imgUri.toString(), ScreenUtil.getInstance().dpToPx(this, 120), ScreenUtil.getInstance().dpToPx(this, 120));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddProductActivity.this, PhoViewActivity.class);
                ArrayList<String> imgUrils = new ArrayList<String>();
                if (type == 1) {
                    if (merchantImages != null) {
                        for (MerchantImageInfo merchantImgeInfo : merchantImages) {
                            imgUrils.add(merchantImgeInfo.getImgUrl());
                        }
                    }
                    if (productPhotos != null) {
                        for (PhotoInfo bean : productPhotos) {
                            imgUrils.add(bean.getUrl());
                        }
                    }

                    if (newImageUris != null) {
                        for (Uri uri : newImageUris) {
                            imgUrils.add(uri.toString());
                        }


                    }
                }

                intent.putExtra("index", index);
                intent.putExtra("data", imgUrils);
                AddProductActivity.this.startActivity(intent);
                AppUtils.openPageTransition(AddProductActivity.this);
            }
        });

        ImageView ivDel = (ImageView) v.findViewById(R.id.iv_del);
        ivDel.setTag(imgUri.toString());
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    final String uri = view.getTag().toString();
                    if (type == 1) {
                        merchantImgLayout.removeView(v);
                        // Stops at the first match, so when the same URI was picked twice, only
                        // one copy is removed per tap.
                        for (int idx = 0; idx < newImageUris.size(); idx ++) {
                            if (uri.equals(newImageUris.get(idx).toString())) {
                                newImageUris.remove(idx);
                                break;
                            }
                        }

                        // 删除内存中图片的路径
                        if (uploadedPhotos != null && uploadedUrlMap != null && uploadedUrlMap.size() > 0 && uploadedUrlMap.get(uri) != null) {
                            for (int idx = 0; idx < uploadedPhotos.size(); idx ++) {
                                if (uploadedPhotos.get(idx).getUrl().equals(uploadedUrlMap.get(uri))) {
                                    uploadedPhotos.remove(idx);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        // Inserting at getChildCount() - 1 keeps the add button as the last child.
        if (type == 1) {
            this.merchantImgLayout.addView(v, this.merchantImgLayout.getChildCount() - 1, lp);
        }
    }

    /**
     * 添加草稿中已保存的备注图预览图
     *
     * @param imgUri 备注图的路径
     */
    private void addDraftImageView(final Uri imgUri, final int type, final int index) {
        // 生成图片预览
        final View v = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 65), ScreenUtil.getInstance().dpToPx(this, 65));
        lp.setMargins(0, ScreenUtil.getInstance().dpToPx(this, 10), ScreenUtil.getInstance().dpToPx(this, 15), 0);

        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.iv_img);
        ImageUtils.loadResizedImage(iv, imgUri.toString(), ScreenUtil.getInstance().dpToPx(this, 120), ScreenUtil.getInstance().dpToPx(this, 120));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddProductActivity.this, PhoViewActivity.class);
                ArrayList<String> imgUrils = new ArrayList<String>();
                if (type == 1) {
                    if (merchantImages != null) {
                        for (MerchantImageInfo merchantImgeInfo : merchantImages) {
                            imgUrils.add(merchantImgeInfo.getImgUrl());
                        }
                    }

                    if (newImageUris != null) {
                        for (Uri uri : newImageUris) {
                            imgUrils.add(uri.toString());
                        }
                    }
                }

                intent.putExtra("index", index);
                intent.putExtra("data", imgUrils);
                AddProductActivity.this.startActivity(intent);
                AppUtils.openPageTransition(AddProductActivity.this);
            }
        });

        ImageView ivDel = (ImageView) v.findViewById(R.id.iv_del);
        ivDel.setTag(imgUri.toString());
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    final String uri = view.getTag().toString();
                    if (type == 1) {
                        merchantImgLayout.removeView(v);

                        // 删除内存中图片的路径
                        if (merchantImages != null && merchantImages.size() > 0) {
                            // The flag ends the loop right after the first row is marked, so
                            // duplicate URLs are marked one per tap.
                            boolean del = false;
                            for (MerchantImageInfo temp : merchantImages) {
                                // 防止有相同的图片
                                if (uri.equals(temp.getImgUrl()) && temp.getIsDel() == 0) {
                                    temp.setIsDel(1);
                                    del = true;
                                }

                                if (del) {
                                    break;
                                }
                            }
                        }

                        // 删除内存中已上传图片的路径
                        if (uploadedPhotos != null && uploadedUrlMap != null && uploadedUrlMap.size() > 0 && uploadedUrlMap.get(uri) != null) {
                            for (int idx = 0; idx < uploadedPhotos.size(); idx ++) {
                                if (uploadedPhotos.get(idx).getUrl().equals(uploadedUrlMap.get(uri))) {
                                    uploadedPhotos.remove(idx);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        if (type == 1) {
            this.merchantImgLayout.addView(v, this.merchantImgLayout.getChildCount() - 1, lp);
        }
    }

    /**
     * Preview for a picture already on the server, loaded through getImageUrl. Deleting sets the
     * matching PhotoInfo's opt to 0, which hasProductImages treats as removed.
     */
    private void addProductPhotoView(final String imgUrl, final int type, final int index) {
        // 生成图片预览
        final View v = LayoutInflater.from(this).inflate(R.layout.image_del, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenUtil.getInstance().dpToPx(this, 65), ScreenUtil.getInstance().dpToPx(this, 65));
        lp.setMargins(0, ScreenUtil.getInstance().dpToPx(this, 10), ScreenUtil.getInstance().dpToPx(this, 15), 0);

        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.iv_img);
        ImageUploader.getInstance(this);
        ImageUtils.loadResizedImage(iv, ImageUploader.getImageUrl(imgUrl.toString()), ScreenUtil.getInstance().dpToPx(this, 120), ScreenUtil.getInstance().dpToPx(this, 120));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddProductActivity.this, PhoViewActivity.class);
                ArrayList<String> imgUrils = new ArrayList<String>();
                if (type == 1) {
                    if (productPhotos != null) {
                        for (PhotoInfo merchantImgeInfo : productPhotos) {
                            ImageUploader.getInstance(activity);
                            imgUrils.add(ImageUploader.getImageUrl(merchantImgeInfo.getUrl()));
                        }
                    }

                    if (newImageUris != null) {
                        for (Uri uri : newImageUris) {
                            imgUrils.add(uri.toString());
                        }
                    }
                }

                intent.putExtra("index", index);
                intent.putExtra("data", imgUrils);
                AddProductActivity.this.startActivity(intent);
                AppUtils.openPageTransition(AddProductActivity.this);
            }
        });

        ImageView ivDel = (ImageView) v.findViewById(R.id.iv_del);
        ivDel.setTag(imgUrl);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    final String uri = view.getTag().toString();
                    if (type == 1) {
                        merchantImgLayout.removeView(v);

                        // 删除内存中图片的路径
                        if (productPhotos != null) {
                            for (PhotoInfo photoInfo : productPhotos) {
                                if (uri.equals(photoInfo.getUrl())) {
                                    photoInfo.setOpt(0);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });

        if (type == 1) {
            this.merchantImgLayout.addView(v, this.merchantImgLayout.getChildCount() - 1, lp);
        }
    }

    /**
     * 显示重试上传对话框
     */
    private void showRetryUploadDialog() {
        if (this.destroyed) return;
        final Dialog dialog = new Dialog(this, R.style.SignDialog);
        //导入布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.confirm, null);
        TextView tvTip = (TextView) contentView.findViewById(R.id.tv_tip);
        tvTip.setText("上传失败，重新上传吗？");
        //确定
        contentView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                //显示加载框
                DialogUtil.getInstance().showLoadingDialogNonCancelable(AddProductActivity.this);

                // Resumes at index uploadedPhotos.size(). For example, with 2 of 4 pictures
                // uploaded, the retry starts with the third URI at index 2.
                int imgIndex = 0;
                if (flag == 1) {
                    if (TextUtils.isEmpty(logoUrl) && logoUri != null) {
                        uploadImage(logoUri, 1);
                    } else if (pendingUris != null && (uploadedPhotos == null || (uploadedPhotos != null && uploadedPhotos.size() < pendingUris.size()))) {
                        if (uploadedPhotos != null) {
                            imgIndex = uploadedPhotos.size();
                            uploadImage(pendingUris.get(imgIndex), 2);
                        } else
                            uploadImage(pendingUris.get(imgIndex), 2);
                    } else {
                        submitProduct();
                    }
                } else {
                    if (TextUtils.isEmpty(logoUrl) && logoUri != null) {
                        uploadImage(logoUri, 1);
                    } else if (newImageUris != null && (uploadedPhotos == null || (uploadedPhotos != null && uploadedPhotos.size() < newImageUris.size()))) {
                        if (uploadedPhotos != null) {
                            imgIndex = uploadedPhotos.size();
                            uploadImage(newImageUris.get(imgIndex), 2);
                        } else
                            uploadImage(newImageUris.get(imgIndex), 2);
                    } else {
                        submitProduct();
                    }

                }
            }
        });

        //取消
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //显示对话框
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(contentView);
        dialog.show();
        // The width is set after show and equals the screen width minus 50 dp. The height wraps
        // the content.
        dialog.getWindow().setLayout(Integer.valueOf(ScreenUtil.getInstance().getDisplayWidth(this)) - ScreenUtil.getInstance().dpToPx(this, 50), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Back goes through the same confirmation as the on-screen back arrow, and returning true
     * consumes the event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            confirmExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 确认退出当前的编辑页面
     */
    private void confirmExit() {
        DialogUtil.getInstance().showTwoButtonDialog(this,
                this.getString(R.string.warning),
                "确认退出编辑商品信息吗？",
                this.getString(R.string.sure),
                this.getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        AppUtils.closePageTransition(AddProductActivity.this);
                    }
                }, null);
    }

    /**
     * 加载数据模型
     */
    private void loadInitialData() {
        switch (this.flag) {
            // 草稿提交
            case 1:
                if (this.getIntent() != null) {
                    this.draftId = this.getIntent().getIntExtra("draid", -1);

                    if (this.draftId != -1) {
                        // The true argument asks LitePal for eager loading, so the linked
                        // GoodsCategory is available to fillFromDraft.
                        ProDraftInfo draftInfo = DataSupport.find(ProDraftInfo.class, this.draftId, true);
                        List<MerchantImageInfo> merchantImages = DataSupport.where("proInfoId = ?", "" + this.draftId).find(MerchantImageInfo.class);
                        this.fillFromDraft(draftInfo, merchantImages);
                    }
                }
                break;

            // 已上架商品提交
            case 2:
                btnSaveDraft.setVisibility(View.GONE);
                if (this.getIntent() != null) {
                    this.merchantId = this.getIntent().getStringExtra("MerId");

                    if (!TextUtils.isEmpty(this.merchantId)) {
                        DialogUtil.getInstance().showLoadingDialog(this);
                        this.productPresenter.loadProduct(this.merchantId);
                    }
                }
                break;
        }
    }

    /**
     * 草稿数据填充到UI上
     *
     * @param si 草稿对象
     */
    private void fillFromDraft(ProDraftInfo si, List<MerchantImageInfo> imageInfos) {

        if (si != null) {
            this.draftInfo = si;

            this.merchantImages = imageInfos;
            details = new Gson().fromJson(this.draftInfo.getDetails(),
                    new TypeToken<List<PostBean>>() {
                    }.getType());

            //卖家名字
            tvMerchantName.setText(AppUtils.trimToEmpty(si.getName()));
            //商品名称
            edtProductName.setText(AppUtils.trimToEmpty(si.getProName()));
            //农户类型
            this.farmerType = si.getFarmerType();

            //商品类别
            if (this.draftInfo.getGoodsCategory()!=null) {
                tvGoodsType.setText(this.draftInfo.getGoodsCategory().getTname());
                tvGoodsType.setTag(this.draftInfo.getGoodsCategory());
                this.goodsCategory=this.draftInfo.getGoodsCategory();
            }
            // 地区
            if (this.draftInfo.getAreaId()!=null) {
                this.village = new VillageBean();
                village.setAreaName(this.draftInfo.getAreaName());
                village.setVillageId(this.draftInfo.getAreaId());
                tvMerchantArea.setText(this.draftInfo.getAreaName());
            }
            //农户Id
            tvMerchantName.setTag(si.getFarmerId());

            //商品备注
            edtRemark.setText(AppUtils.trimToEmpty(si.getRemark()));


            // 商品销售类型
            if (!TextUtils.isEmpty(si.getSaleType()) && si.getSaleType().equals("1")) {
                this.ckTypeNow.setChecked(true);
                this.ckTypePre.setChecked(false);
                growInfoLayout.setVisibility(View.GONE);
            } else {
                this.ckTypeNow.setChecked(false);
                this.ckTypePre.setChecked(true);
                growInfoLayout.setVisibility(View.VISIBLE);
                //设置开始饲养日期
                tvStartDay.setText(si.getStartTime());
                //设置生长周期
                edtGrowDay.setText(si.getGrowDays());
            }

            // 惠来源
            if (!TextUtils.isEmpty(si.getSourseType()) && si.getSourseType().equals("0")) {
                this.ckSourceGov.setChecked(true);
                this.ckSourceFarmer.setChecked(false);
            } else {
                this.ckSourceGov.setChecked(false);
                this.ckSourceFarmer.setChecked(true);
            }

            //logo图
            if (!TextUtils.isEmpty(si.getLogUrl())) {
                this.logoUri = Uri.parse(si.getLogUrl());
                this.addLogoPreview(this.logoUri);
            }
            //规格
            if (!TextUtils.isEmpty(draftInfo.getKindBeans())) {
                // The spec JSON is parsed one element at a time into KindBean objects, replacing
                // kindBeans only when the stored string is not empty.
                JsonParser parser = new JsonParser();  //创建JSON解析器
                JsonArray array = parser.parse(draftInfo.getKindBeans()).getAsJsonArray();
                List<KindBean> kindBeans_s = new ArrayList<>();
                Gson gson = new Gson();
                for (JsonElement jsonElement : array) {
                    KindBean kindBean = gson.fromJson(jsonElement, KindBean.class);
                    kindBeans_s.add(kindBean);
                }
                kindBeans = kindBeans_s;
            }
            //价格
            if (draftInfo.getMaxPrice() > 0 && draftInfo.getMinPrice() >= 0) {
                maxPrice = draftInfo.getMaxPrice();
                minPrice = draftInfo.getMinPrice();
                inventory =draftInfo.getInventory();
                number =draftInfo.getNumber();
                if (maxPrice == minPrice) {
                    tvPrice.setText(minPrice + "元");
                } else {
                    tvPrice.setText(minPrice + "-" + maxPrice + "元");
                }
                //设置可销售的总库存
                tvNowNumber.setText(inventory+"");

                //设置当前提货总库存
                tvFutureNumber.setText(number+"");
            }
        }

        // 生成商户备注图预览
        if (this.merchantImages != null) {
            for (int idx = 0; idx < this.merchantImages.size(); idx ++) {
                this.addDraftImageView(Uri.parse(this.merchantImages.get(idx).getImgUrl()), 1, idx);
            }
        }

    }

    /**
     * 已上架商品信息填充到UI上
     *
     * @param pi 商品对象
     */
    private void fillFromProduct(ProductInfo pi) {
        if (pi == null) return;

        if (flag == 2) {
            //设置开始饲养日期
            tvStartDay.setText(pi.getStartTime());
            //设置生长周期
            edtGrowDay.setText(pi.getGrowDays() + "");
        }

        // When the intent carried a refusal reason, the tip shows the reason stored on the product
        // instead.
        if (!TextUtils.isEmpty(refuseReason)) {
            tvTip.setText(getString(R.string.refuse_reason, pi.getReason()));
        }
        //规格
        if (pi.getGoodsKinds() != null) {
            List<KindBean> kindBeans_s = new ArrayList<>();
            for (ProductInfo.GoodsKindsBean goodsKindsBean : pi.getGoodsKinds()) {
                List<SpecigficsBean> specigficsBeans = new ArrayList<>();
                for (ProductInfo.GoodsKindsBean.GoodsSpecsBean goodsSpecsBean : goodsKindsBean.getGoodsSpecs()) {
                    SpecigficsBean specigficsBean = new SpecigficsBean();
                    specigficsBean.setSpecName(goodsSpecsBean.getSpecName());
                    specigficsBean.setInventory(goodsSpecsBean.getInventory());
                    specigficsBean.setNumber(goodsSpecsBean.getNumber());
                    specigficsBean.setPrice(goodsSpecsBean.getPrice());
                    specigficsBean.setGoodsSpecId(goodsSpecsBean.getId() + "");
                    specigficsBeans.add(specigficsBean);

                }
                KindBean kindBean = new KindBean();
                kindBean.setName(goodsKindsBean.getName());
                kindBean.setSpecigficsBeans(specigficsBeans);
                kindBean.setGoodsKindId(goodsKindsBean.getId() + "");
                kindBeans_s.add(kindBean);
            }
            kindBeans = kindBeans_s;
        }
        //最大价格
        maxPrice = pi.getMaxPrice();
        //最小价格
        minPrice = pi.getMinPrice();
        //总库存
        inventory = pi.getInventory();
        //提货的库存
        number = pi.getNumber();
        if (maxPrice == minPrice) {
            tvPrice.setText(minPrice + "元");
        } else {
            tvPrice.setText(minPrice + "-" + maxPrice + "元");
        }
        //设置可销售的总库存
        tvNowNumber.setText(inventory+"");

        //设置当前提货总库存
        tvFutureNumber.setText(number+"");
        //商品备注
        if (!TextUtils.isEmpty(pi.getRemark()))
            edtRemark.setText(pi.getRemark());

        tvMerchantName.setText(AppUtils.trimToEmpty(pi.getFarmerName()));
        // The farmer id is parsed to an Integer for the tag. A non-numeric value would throw
        // NumberFormatException here.
        tvMerchantName.setTag(Integer.valueOf(pi.getFarmerId()));

        details = new Gson().fromJson(pi.getDetails(),
                new TypeToken<List<PostBean>>() {
                }.getType());
        edtProductName.setText(AppUtils.trimToEmpty(pi.getName()));

        // Keeping the server logo path means resumeUpload skips the logo unless the user picks a
        // new one, which clears it.
        this.logoUrl = pi.getLogo();
        //显示logo
        this.addLogoUrlPreview(logoUrl);
        // 生成商品图预览
        if (this.productPhotos != null) {
            for (int idx = 0; idx < this.productPhotos.size(); idx ++) {
                this.addProductPhotoView(this.productPhotos.get(idx).getUrl(), 1, idx);
            }
        }

        if (!TextUtils.isEmpty(pi.getGoodsExfeeId())){
            tvGoodsType.setText(pi.getGoodsTypeName());
            goodsCategory =  new GoodsCategory(pi.getGoodsExfeeId(), pi.getGoodsTypeName(),null);
            tvGoodsType.setTag(goodsCategory);
        }
        tvMerchantArea.setText(pi.getFarmerAddr());
        // 地区
        if (pi.getAreaId()!=null) {
            this.village = new VillageBean();
            village.setAreaName(pi.getFarmerAddr());
            village.setVillageId(pi.getAreaId());
        }
    }

    /**
     * Writes "picture n of total" into the loading dialog. total is 1 for a local logo plus the
     * queue size. current is 1 while the logo has no URL, otherwise the uploaded count plus 2 with
     * a logo or plus 1 without. For example, a logo plus 3 pictures with 1 uploaded gives 3 of 4.
     */
    private int updateUploadProgress() {
        int total = 0;
        int current = 0;

        // 验证logo
        if (this.logoUri != null) {
            total += 1;
        }

        if (this.pendingUris != null && this.pendingUris.size() > 0) {
            total += this.pendingUris.size();
        } else if (this.newImageUris != null) {
            total += this.newImageUris.size();
        }

        if (TextUtils.isEmpty(this.logoUrl)) {
            // 正在上传logo
            current = 1;
        } else if (this.uploadedPhotos != null || (this.pendingUris == null && this.newImageUris == null)) {
            // 正在上传备注图
            if (this.uploadedPhotos != null && this.pendingUris != null && this.uploadedPhotos.size() < this.pendingUris.size()) {
                current = this.uploadedPhotos.size() + (this.logoUri != null ? 2 : 1);
            } else if (this.newImageUris != null && this.uploadedPhotos != null && this.uploadedPhotos.size() < this.newImageUris.size()) {
                current = this.uploadedPhotos.size() + (this.logoUri != null ? 2 : 1);
            }
        } else if (this.logoUri != null) {
            current = 2;
        } else {
            current = 1;
        }

        // When current comes out as 0 (no branch matched), the dialog text is left unchanged.
        if (total > 0 && current > 0) {
            DialogUtil.getInstance().setLoadingText("正在上传图片,总共" + total + "张,当前第" + current + "张");
        }

        return current;
    }

    /**
     * Result of addProduct or editProduct. Code "0" finishes the screen and, in draft mode,
     * deletes the draft row and its image rows. Any other result only closes the loading dialog.
     */
    @Override
    public void showData(ObjModeBean data) {
        DialogUtil.getInstance().dismissLoadingDialog();

        if (data != null && data.getCode().equals("0")) {
            AppUtils.showToast(this, "提交成功");
            if (this.flag == 1) {
                DataSupport.delete(ProDraftInfo.class, this.draftId);
                DataSupport.deleteAll(MerchantImageInfo.class, "proInfoId = ?", "" + this.draftId);
            }

            this.finish();
            AppUtils.closePageTransition(this);
        }
    }

    /**
     * Tag 1 carries a product: its listPic JSON becomes productPhotos, each marked opt 2, before
     * fillFromProduct runs. Tag 2 carries categories, which are upserted by tid into the local
     * table and then replace goodsCategories.
     */
    @Override
    public void loadDataOKWithCode(int tag, ObjModeBean data) {
        DialogUtil.getInstance().dismissLoadingDialog();
        if (tag == 1) {
            if (data != null && data.getCode().equals("0")) {
                ProductInfo pi = (ProductInfo) data.getData();
                List<PhotoInfo> echoes = new Gson().fromJson(pi.getListPic(),
                        new TypeToken<List<PhotoInfo>>() {
                        }.getType());

                this.productPhotos = new ArrayList<>();
                // An absent or unparsable listPic yields null from Gson, which is replaced by an
                // empty list so the loop is skipped.
                for (PhotoInfo echo : echoes != null ? echoes : new ArrayList<PhotoInfo>()) {
                    echo.setOpt(2);
                    this.productPhotos.add(echo);
                }
                this.fillFromProduct(pi);
            }
        } else if (tag == 2) {
            List<GoodsCategory> roots = null;
            try {
                roots = (List<GoodsCategory>) data.getData();
            } catch (ClassCastException cce) {
                cce.printStackTrace();
            }

            if (roots != null && roots.size() > 0) {
                GoodsCategory sc2;
                //更新本地类别数据
                for (GoodsCategory sc : roots) {
                    sc2 = DataSupport.where("tid=?", sc.getTid()).findFirst(GoodsCategory.class);
                    if (sc2!=null){
                        sc2.setTname(sc.getTname());
                        sc2.save();
                    }else {
                        sc.save();
                    }
                }
                if (goodsCategories==null){
                    goodsCategories=roots;
                }else {
                    goodsCategories.clear();
                    goodsCategories.addAll(roots);
                }
            }
        }
    }

    /**
     * On any presenter failure, the dialog is closed, the message is shown, and the audit button
     * is re-enabled.
     */
    @Override
    public void loadDataFailureWithCode(int tag, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        AppUtils.showToast(this, msg);
        btnRequestAudit.setOnClickListener(this);
    }

    /**
     * 继续上传LOGO或者商品图片，全部上传后提交
     */
    private void resumeUpload() {
        int imgIndex = 0;

        if (this.flag == 1) {
            // 首先上传LOGO，如果路径为空
            if (TextUtils.isEmpty(this.logoUrl) && this.logoUri != null) {
                this.uploadImage(this.logoUri, 1);
            } else if (this.pendingUris != null && (this.uploadedPhotos == null || (this.uploadedPhotos != null && this.uploadedPhotos.size() < this.pendingUris.size()))) {
                // 上传备注图
                if (this.uploadedPhotos != null) {
                    imgIndex = this.uploadedPhotos.size();
                    this.uploadImage(this.pendingUris.get(imgIndex), 2);
                } else
                    //没有已上传备注图，从第一张开始上传
                    this.uploadImage(this.pendingUris.get(imgIndex), 2);
            } else {
                //请求提交数据到服务器
                this.submitProduct();
            }
        }else  {
            // 首先上传LOGO，如果路径为空
            if (TextUtils.isEmpty(this.logoUrl) && this.logoUri != null) {
                this.uploadImage(this.logoUri, 1);
            } else if (this.newImageUris != null && (this.uploadedPhotos == null || (this.uploadedPhotos != null && this.uploadedPhotos.size() < this.newImageUris.size()))) {
                // 上传备注图
                if (this.uploadedPhotos != null) {
                    imgIndex = this.uploadedPhotos.size();
                    this.uploadImage(this.newImageUris.get(imgIndex), 2);
                } else
                    //没有已上传备注图，从第一张开始上传
                    this.uploadImage(this.newImageUris.get(imgIndex), 2);
            } else {
                //请求提交数据到服务器
                this.submitProduct();
            }
        }
    }

    /**
     * 上传图片
     *
     * @param imgUri 图片路径
     * @param type   上传的图片类型，1为LOGO，2为备注图
     */
    private void uploadImage(Uri imgUri, int type) {
        Log.d("路劲",imgUri.toString());
        DialogUtil.getInstance().showLoadingDialogNonCancelable(this);
        this.updateUploadProgress();

        this.uploadType = type;
        ImageUploader.getInstance(this).setUploadCallback(this);
        ImageUploader.getInstance(this).upload(imgUri);
    }

    /**
     * Byte-level progress is ignored. The dialog shows picture counts from updateUploadProgress
     * instead.
     */
    @Override
    public void setUploadProgress(long current, long totalSize) {

    }

    /**
     * Each success starts the next upload or the submit. For example, in mode 0 with a logo and 2
     * pictures, the logo success starts index 0, then index 1, and after the second picture
     * submitProduct runs.
     */
    @Override
    public void uploadSuccess(String url) {

        switch (this.uploadType) {
            case 1:
                // The stored logo URL makes later resumes and retries skip the logo.
                this.logoUrl = url;
                // Pictures can be on the server already when the LOGO was replaced after them.
                int uploaded = this.uploadedPhotos != null ? this.uploadedPhotos.size() : 0;

                if (this.flag == 1) {
                    // 上传备注图片
                    if (this.pendingUris != null && this.pendingUris.size() > uploaded) {
                        // After the LOGO, images go on from the first one not uploaded yet.
                        this.uploadImage(this.pendingUris.get(uploaded), 2);
                    }

                    // 请求提交数据到服务器
                    else
                        this.submitProduct();
                } else {
                    // 上传备注图片
                    if (this.newImageUris != null && this.newImageUris.size() > uploaded) {
                        this.uploadImage(this.newImageUris.get(uploaded), 2);
                    }

                    // 请求提交数据到服务器
                    else
                        this.submitProduct();
                }
                break;
            case 2:
                if (this.uploadedPhotos == null) {
                    this.uploadedPhotos = new ArrayList<>();
                }

                // 记录服务器上的图片地址
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setUrl(url);
                photoInfo.setPicType(2);
                photoInfo.setOpt(1);
                // The source Uri maps to its server path, so that deleting its preview also drops
                // the upload.
                if (this.uploadedUrlMap == null) {
                    this.uploadedUrlMap = new HashMap<>();
                }
                // The key is read before the add below, so index uploadedPhotos.size() is the URI
                // that was just uploaded. For example, with one photo already recorded, the key is
                // the URI at index 1.
                this.uploadedUrlMap.put((this.flag == 1 ? this.pendingUris : this.newImageUris).get(this.uploadedPhotos.size()).toString(), url);
                this.uploadedPhotos.add(photoInfo);

                if (this.flag == 1) {
                    // 上传备注图
                    if (this.pendingUris != null && this.uploadedPhotos.size() < this.pendingUris.size()) {
                        int index = this.uploadedPhotos.size();
                        this.uploadImage(this.pendingUris.get(index), 2);
                    }
                    // 请求提交数据到服务器
                    else
                        this.submitProduct();
                } else {
                    // 上传备注图
                    if (this.newImageUris != null && this.uploadedPhotos.size() < this.newImageUris.size()) {
                        int index = this.uploadedPhotos.size();
                        this.uploadImage(this.newImageUris.get(index), 2);
                    }
                    // 请求提交数据到服务器
                    else
                        this.submitProduct();
                }
                break;

        }
    }

    /**
     * Re-enables the audit button and offers a retry. Everything recorded so far (logoUrl,
     * uploadedPhotos) is kept, so the retry continues from where the upload stopped.
     */
    @Override
    public void uploadFail() {
        DialogUtil.getInstance().dismissLoadingDialog();
        btnRequestAudit.setOnClickListener(this);
        showRetryUploadDialog();
    }

    /**
     * 配置ImagePicker
     */
    private void configImagePicker(int w, int h) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(w);
        imagePicker.setFocusHeight(h);
        imagePicker.setOutPutX(w);
        imagePicker.setOutPutY(h);
        imagePicker.setMultiMode(false);

    }

    /**
     * 复制单个文件
     *
     * @param oldFile 原文件
     * @param newFile 复制后的文件
     */
    public static void copyFile(File oldFile, File newFile) throws IOException {
        FileInputStream input = new FileInputStream(oldFile);
        BufferedInputStream inBuff = new BufferedInputStream(input);

        // 新建文件输出流并对它进行缓冲
        FileOutputStream output = new FileOutputStream(newFile);
        BufferedOutputStream outBuff = new BufferedOutputStream(output);

        // 缓冲数组
        byte[] b = new byte[1024 * 5];
        int len;
        while ((len = inBuff.read(b)) != -1) {
            outBuff.write(b, 0, len);
        }
        // 刷新此缓冲的输出流
        outBuff.flush();

        //关闭流
        inBuff.close();
        outBuff.close();
        output.close();
        input.close();
    }

}
