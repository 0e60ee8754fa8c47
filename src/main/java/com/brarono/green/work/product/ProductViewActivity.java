/*
 * Shows one product's details, identified by the "MerId" extra, and lets the user open its photos,
 * specifications and story. onCreate binds the views, creates the presenter and calls loadProduct,
 * which opens the loading dialog and asks the presenter for the product. The presenter answers
 * through showData or one of the two code callbacks, each of which closes the dialog. showData
 * parses the photo list into photos and hands the product to bindProduct, which fills the labels
 * and adds click handlers. The productInfo and photos fields are set by the response and read
 * later by click handlers, so those handlers see nothing until a load succeeds.
 */
package com.brarono.green.work.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarono.green.R;
import com.brarono.green.presenter.ProductViewPresenter;
import com.brarono.green.baseactivity.TranSlucentActivity;
import com.brarono.green.been.KindBean;
import com.brarono.green.been.PhotoInfo;
import com.brarono.green.been.PostBean;
import com.brarono.green.been.ProductInfo;
import com.brarono.green.been.SpecigficsBean;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.find.PhoViewActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.widget.FlowLayout;
import com.brarono.green.work.StoryViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductViewActivity extends TranSlucentActivity implements IObjModeView {
    @BindView(R.id.common_title_text)
    TextView common_title_text;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_type)
    TextView tvProType;
    @BindView(R.id.tv_story_title)
    TextView tvStoryTitle;
    @BindView(R.id.fl_merchat_img)
    FlowLayout flMerchatImg;
    @BindView(R.id.tv_story)
    TextView tvStory;
    @BindView(R.id.tv_pro_id)
    TextView tvProId;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_area)
    TextView tv_merchant_area;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pro_status)
    TextView tvProStatus;
    @BindView(R.id.tv_sourseType)
    TextView tvSourseType;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.tv_grow_start)
    TextView tvGrowStart;
    @BindView(R.id.iv_logo)
    SimpleDraweeView ivLogo;
    @BindView(R.id.tv_danwei)
    TextView tvDanwei;
    @BindView(R.id.ll_pre_grow)
    LinearLayout llPreGrow;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.tv_grow_day)
    TextView tvGrowDay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private TextView specText;
    @BindView(R.id.specification_tv)
    TextView specificationTv;
    @BindView(R.id.tv_store)
    TextView tvStore;
    /**
     * Product id taken from the "MerId" extra and passed unchanged to the presenter.
     */
    private String merId;
    /**
     * Null until a successful response; the story click checks for that and shows a toast instead.
     */
    private ProductInfo productInfo;
    private Activity activity;
    private ProductViewPresenter productPresenter;
    private int productType;
    private Map<String, String> params = null;
    private String detailText;
    /**
     * Photos parsed from the product's listPic JSON. Each thumbnail's click handler reads this
     * list when tapped, so the viewer gets every photo URL.
     */
    private List<PhotoInfo> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_view);
        this.activity = this;
        ButterKnife.bind(this);
        // Missing extras fall back to defaults: merId becomes null and productType 0.
        if (getIntent() != null) {
            merId = getIntent().getStringExtra("MerId");
            productType = getIntent().getIntExtra("type", 0);
        }
        common_title_text.setText("商品详情");
        // The presenter is given this activity as its view, so its responses come back to showData
        // and the two code callbacks.
        productPresenter = new ProductViewPresenter(this);
        setupViews();
        loadProduct();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is shared through DialogUtil, so it is closed here in case the activity ends
        // before any presenter callback has closed it.
        DialogUtil.getInstance().dismissLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void addPhotoView(String photoUrl, final int type, final int index) {
        // The placeholder shows while the image loads, and the image then fades in over 300 ms.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.defal_pro)
                .build();
        SimpleDraweeView mImageView = new SimpleDraweeView(this);
        // Thumbnails are 60 dp squares with a 10 dp top margin and a 15 dp right margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ScreenUtil.getInstance().dpToPx(this, 60.0F), ScreenUtil.getInstance().dpToPx(this, 60.0F));
        params.setMargins(0, ScreenUtil.getInstance().dpToPx(this, 10.0F), ScreenUtil.getInstance().dpToPx(this, 15.0F), 0);
        mImageView.setHierarchy(hierarchy);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is decoded at 120 dp square, twice the displayed size.
        ImageUtils.loadResizedImage(mImageView, ImageUploader.getInstance(activity).getImageUrl(photoUrl),
                ScreenUtil.getInstance().dpToPx(this, 120.0F), ScreenUtil.getInstance().dpToPx(this, 120.0F));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductViewActivity.this, PhoViewActivity.class);
                ArrayList thums = new ArrayList<>();
                // For gallery photos, the viewer receives all photo URLs and starts at this
                // thumbnail's index. For example, tapping the second of three photos passes index
                // 1 with three URLs. Any other type sends an empty list.
                if (type == 1) {
                    for (PhotoInfo photoInfo : photos) {
                        thums.add(ImageUploader.getInstance(activity).getImageUrl(photoInfo.getUrl()));
                    }
                }
                intent.putExtra("index", index);
                intent.putExtra("data", thums);
                startActivity(intent);
                AppUtils.openPageTransition(ProductViewActivity.this);
            }
        });
        // Only type 1 views are placed in the flow layout; bindProduct always passes 1.
        if (type == 1) {
            flMerchatImg.addView(mImageView, params);
        }
    }

    private void loadProduct() {
        DialogUtil.getInstance().showLoadingDialog(this);
        productPresenter.loadProductInfo(merId);
    }

    @Override
    public void showData(ObjModeBean responObj) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // Only a response with code "0" is treated as a product; any other code just closes the
        // dialog.
        if (responObj != null && responObj.getCode().equals("0")) {
            productInfo = (ProductInfo) responObj.getData();
            // Gson yields null for a null or empty listPic, and the loop below replaces that with
            // an empty list.
            List<PhotoInfo> photoInfos = new Gson().fromJson(productInfo.getListPic(), new TypeToken<List<PhotoInfo>>() {
            }.getType());
            for (PhotoInfo photoInfo : photoInfos != null ? photoInfos : new ArrayList<PhotoInfo>()) {
                photos.add(photoInfo);
            }
            bindProduct(productInfo);
        }
    }

    @Override
    public void loadDataOKWithCode(int requestCode, ObjModeBean o) {
        DialogUtil.getInstance().dismissLoadingDialog();
    }

    @Override
    public void loadDataFailureWithCode(int requestCode, String msg) {
        DialogUtil.getInstance().dismissLoadingDialog();
        // The presenter's message is shown as a toast; nothing on screen is reset.
        AppUtils.showToast(this, msg);
    }

    private void bindProduct(final ProductInfo info) {
        // Returns early when the response carried no product.
        if (info == null) {
            return;
        }
        tvProName.setText(AppUtils.trimToEmpty(info.getName()));
        tvMerchantName.setText(AppUtils.trimToEmpty(info.getFarmerName()));
        tvProId.setText(AppUtils.trimToEmpty(info.getGid()));
        tvBeizhu.setText(AppUtils.trimToEmpty(info.getRemark()));
        tvDanwei.setText(AppUtils.trimToEmpty(info.getUnit()));
        // Price shows the range with a yuan suffix; for example, min 5 and max 8 give "5-8元".
        tvPrice.setText(info.getMinPrice() + "-" + info.getMaxPrice() + "元");
        tvProType.setText(info.getGoodsTypeName());
        tv_merchant_area.setText(info.getFarmerAddr());
        // Status codes map to review states: "0" is pending review, "1" approved and "2" rejected.
        // Any other value leaves the label's current text.
        String status = AppUtils.trimToEmpty(info.getStatus());
        if (status.equals("0")) {
            tvStatus.setText("待审核");
        } else if (status.equals("1")) {
            tvStatus.setText("审核通过");
        } else if (status.equals("2")) {
            tvStatus.setText("未通过");
        }
        // Goods type 0 is labelled as physical goods and every other value as a service. Source
        // type "0" is ordinary goods and anything else is poverty-relief goods.
        if (info.getGoodsType() == 0) {
            tvProStatus.setText("实物类");
        } else {
            tvProStatus.setText("服务类");
        }
        if (AppUtils.trimToEmpty(info.getSourceType()).equals("0")) {
            tvSourseType.setText("普通商品");
        } else {
            tvSourseType.setText("扶贫商品");
        }
        llPreGrow.setVisibility(View.VISIBLE);
        // Grow days get a day suffix; for example, 30 becomes "30天".
        tvGrowDay.setText(info.getGrowDays() + "天");
        tvNumber.setText(info.getNumber() + "");
        tvInventory.setText(info.getInventory() + "");
        tvGrowStart.setText(info.getStartTime());
        ImageUtils.loadResizedImage(ivLogo, ImageUploader.getInstance(this).getImageUrl(info.getLogo()),
                ScreenUtil.getInstance().dpToPx(this, 120.0F), ScreenUtil.getInstance().dpToPx(this, 120.0F));
        // This listener replaces the one bound to iv_logo for onViewClicked, so once the product
        // is bound, a logo tap opens the viewer with that single image.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList thums = new ArrayList<>();
                thums.add(ImageUploader.getInstance(activity).getImageUrl(info.getLogo()));
                Intent intent = new Intent(activity, PhoViewActivity.class);
                intent.putExtra("data", thums);
                intent.putExtra("index", 0);
                startActivity(intent);
                AppUtils.openPageTransition(activity);
            }
        });

        if (photos != null) {
            // The loop index becomes the thumbnail's start index in the viewer.
            for (int i = 0; i < photos.size(); i++) {
                addPhotoView(photos.get(i).getUrl(), 1, i);
            }
        }
        // The specification label is made clickable only when the product has at least one kind.
        if (info.getGoodsKinds() != null && info.getGoodsKinds().size() > 0) {
            specificationTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProductViewActivity.this, SpecificsActivity.class);
                    if (info.getGoodsKinds() != null) {
                        List<KindBean> kindBeans = new ArrayList<>();
                        // Each kind is copied into a KindBean whose spec list mirrors the kind's
                        // specs field by field: name, inventory, number and price.
                        for (ProductInfo.GoodsKindsBean goodsKind: info.getGoodsKinds()) {
                            List<SpecigficsBean> specigficsBeans = new ArrayList<>();
                            for (ProductInfo.GoodsKindsBean.GoodsSpecsBean goodsSpec : goodsKind.getGoodsSpecs()) {
                                SpecigficsBean specigficsBean = new SpecigficsBean();
                                specigficsBean.setSpecName(goodsSpec.getSpecName());
                                specigficsBean.setInventory(goodsSpec.getInventory());
                                specigficsBean.setNumber(goodsSpec.getNumber());
                                specigficsBean.setPrice(goodsSpec.getPrice());
                                specigficsBeans.add(specigficsBean);
                            }
                            KindBean kindBean = new KindBean();
                            kindBean.setName(goodsKind.getName());
                            kindBean.setSpecigficsBeans(specigficsBeans);
                            kindBeans.add(kindBean);
                        }
                        intent.putExtra("kindBeans", (Serializable) kindBeans);
                        intent.putExtra("isAdd", false);
                    }
                    startActivity(intent);
                    AppUtils.openPageTransition(ProductViewActivity.this);
                }
            });
        }
    }

    private void setupViews() {


    }

    @OnClick({R.id.back_img, R.id.iv_logo, R.id.tv_story})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                AppUtils.closePageTransition(this);
                break;
            // Until bindProduct installs its own listener on the logo, a tap lands here and does
            // nothing.
            case R.id.iv_logo:
                break;
            case R.id.tv_story:
                // Details are stored as a JSON list of PostBean and parsed only when the story is
                // opened; empty or missing details show a toast instead.
                if (productInfo != null && !TextUtils.isEmpty(productInfo.getDetails())) {
                    List<PostBean> datas = new Gson().fromJson(productInfo.getDetails(), new TypeToken<List<PostBean>>() {
                    }.getType());
                    Intent intent = new Intent(this, StoryViewActivity.class);
                    intent.putExtra("name", "商品详情");
                    intent.putExtra("detail", (Serializable) datas);
                    startActivityForResult(intent, 100);
                    AppUtils.openPageTransition(this);
                } else {
                    AppUtils.showToast(this, "没有商品详情！");
                }
                break;
        }
    }
}
