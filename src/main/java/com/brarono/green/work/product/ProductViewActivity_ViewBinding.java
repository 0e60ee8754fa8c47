/*
 * Wires the product detail screen's views into ProductViewActivity and clears them again. The
 * constructor looks up each required view by id under the source view and stores it in the
 * activity's field. Clicks on the story text, the logo image and the back button all go through
 * one shared onViewClicked handler. unbind reverses this: it nulls every field, detaches the three
 * click listeners and forgets the target, so it can succeed only once per binding.
 */
package com.brarono.green.work.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.widget.FlowLayout;

public class ProductViewActivity_ViewBinding implements Unbinder {
  private ProductViewActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the back button has no activity field, so
   * backView is the only reference to it here.
   */
  private View storyView;
  private View logoView;
  private View backView;

  @UiThread
  public ProductViewActivity_ViewBinding(ProductViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductViewActivity_ViewBinding(final ProductViewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the layout or the view is
    // not of the given class; the quoted text names the field in that error message.
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    target.tvSourseType = Utils.findRequiredViewAsType(source, R.id.tv_sourseType, "field 'tvSourseType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvProId = Utils.findRequiredViewAsType(source, R.id.tv_pro_id, "field 'tvProId'", TextView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.tvStoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_story_title, "field 'tvStoryTitle'", TextView.class);
    // Views that also get a click handler are fetched untyped first, so the same instance can be
    // cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_story, "field 'tvStory' and method 'onViewClicked'");
    target.tvStory = Utils.castView(view, R.id.tv_story, "field 'tvStory'", TextView.class);
    storyView = view;
    // The debouncing listener suppresses rapid repeated clicks; all three clickable views call the
    // same onViewClicked and pass the clicked view, so the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flMerchatImg = Utils.findRequiredViewAsType(source, R.id.fl_merchat_img, "field 'flMerchatImg'", FlowLayout.class);
    target.common_title_text = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'common_title_text'", TextView.class);
    target.tvGrowDay = Utils.findRequiredViewAsType(source, R.id.tv_grow_day, "field 'tvGrowDay'", TextView.class);
    target.tvGrowStart = Utils.findRequiredViewAsType(source, R.id.tv_grow_start, "field 'tvGrowStart'", TextView.class);
    target.llPreGrow = Utils.findRequiredViewAsType(source, R.id.ll_pre_grow, "field 'llPreGrow'", LinearLayout.class);
    target.tvProType = Utils.findRequiredViewAsType(source, R.id.tv_pro_type, "field 'tvProType'", TextView.class);
    target.tv_merchant_area = Utils.findRequiredViewAsType(source, R.id.tv_merchant_area, "field 'tv_merchant_area'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specificationTv'", TextView.class);
    target.tvProStatus = Utils.findRequiredViewAsType(source, R.id.tv_pro_status, "field 'tvProStatus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    // The back button is looked up only to attach its click handler and is not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductViewActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity even if
    // a later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view hierarchy is
    // not kept alive through these fields.
    target.tvMerchantName = null;
    target.tvProName = null;
    target.tvStatus = null;
    target.tvSaleType = null;
    target.tvSourseType = null;
    target.tvPrice = null;
    target.tvStore = null;
    target.tvProId = null;
    target.llNo = null;
    target.tvStoryTitle = null;
    target.tvStory = null;
    target.ivLogo = null;
    target.flMerchatImg = null;
    target.common_title_text = null;
    target.tvGrowDay = null;
    target.tvGrowStart = null;
    target.llPreGrow = null;
    target.tvProType = null;
    target.tv_merchant_area = null;
    target.tvDanwei = null;
    target.tvBeizhu = null;
    target.specificationTv = null;
    target.tvProStatus = null;
    target.tvNumber = null;
    target.tvInventory = null;

    // Removing the listeners cuts the link from each view back to the target that the anonymous
    // listeners capture.
    storyView.setOnClickListener(null);
    storyView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
