/*
 * Binds DeliveryDetailActivity's views in the Butter Knife style. Each id is looked up under a
 * root view and stored in the matching field. Four clickable views get debouncing listeners: three
 * go to target.onClick and the confirm button goes to onDeliClick. unbind clears the fields,
 * detaches those listeners, and throws if it is called a second time.
 */
package com.brarono.green.work.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class DeliveryDetailActivity_ViewBinding implements Unbinder {
  private DeliveryDetailActivity target;

  private View backImgView;
  private View btnComfirmView;
  private View tvPostnameView;
  private View tvDeliNoView;

  @UiThread
  public DeliveryDetailActivity_ViewBinding(DeliveryDetailActivity target) {
    // The decor view is the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryDetailActivity_ViewBinding(final DeliveryDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvReciver = Utils.findRequiredViewAsType(source, R.id.tv_reciver, "field 'tvReciver'", TextView.class);
    target.tvMoble = Utils.findRequiredViewAsType(source, R.id.tv_moble, "field 'tvMoble'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.reciverInfo = Utils.findRequiredViewAsType(source, R.id.reciver_info, "field 'reciverInfo'", RelativeLayout.class);
    target.tvFarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_farm_title, "field 'tvFarmTitle'", TextView.class);
    target.tvGTitle = Utils.findRequiredViewAsType(source, R.id.tv_g_title, "field 'tvGTitle'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvDNo = Utils.findRequiredViewAsType(source, R.id.tv_d_no, "field 'tvDNo'", TextView.class);
    // Unlike the other clickable views, the confirm button calls onDeliClick, which takes no
    // arguments, instead of onClick.
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onDeliClick'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliClick();
      }
    });
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    // tv_postnumber is cast to EditText. If the layout changes it to a plain TextView, castView
    // fails at bind time.
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_postnumber, "field 'tvPost'", EditText.class);
    // tvPostname serves as both a display field and a click target; a click opens the courier
    // popup through onClick.
    view = Utils.findRequiredView(source, R.id.tv_postname, "field 'tvPostname' and method 'onClick'");
    target.tvPostname = Utils.castView(view, R.id.tv_postname, "field 'tvPostname'", TextView.class);
    tvPostnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFarmPhone = Utils.findRequiredViewAsType(source, R.id.tv_farm_phone, "field 'tvFarmPhone'", TextView.class);
    // Bound for its click only, with no field. The id is still required, so the layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.tv_deli_no, "method 'onClick'");
    tvDeliNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryDetailActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvReciver = null;
    target.tvMoble = null;
    target.tvAddress = null;
    target.reciverInfo = null;
    target.tvFarmTitle = null;
    target.tvGTitle = null;
    target.tvSaleType = null;
    target.tvTotal = null;
    target.tvTime = null;
    target.tvOrderNo = null;
    target.tvDNo = null;
    target.btnComfirm = null;
    target.tvTimeTitle = null;
    target.tvPost = null;
    target.tvPostname = null;
    target.tvFarmPhone = null;

    // Only the four views that were given listeners are kept in fields, so those four are the only
    // ones detached here.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
    tvPostnameView.setOnClickListener(null);
    tvPostnameView = null;
    tvDeliNoView.setOnClickListener(null);
    tvDeliNoView = null;
  }
}
