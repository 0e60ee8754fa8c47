/*
 * Connects OrderOutActivity's annotated fields to views in its window and sends back_img clicks to
 * target.onClick. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id under source and fails with the quoted description if
 * a view is missing or has the wrong type. unbind clears every field and the click listener, and
 * it can run only once.
 */
package com.brarono.green.centersite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.brarono.green.widget.FlowLayout;

public class OrderOutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private OrderOutActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  private View backImgView;

  @UiThread
  public OrderOutActivity_ViewBinding(OrderOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOutActivity_ViewBinding(final OrderOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores further clicks until its reset, which it posts to the main
    // thread, has run, so a quick double tap triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDeliName = Utils.findRequiredViewAsType(source, R.id.tv_deli_name, "field 'tvDeliName'", TextView.class);
    target.tvDeliNo = Utils.findRequiredViewAsType(source, R.id.tv_deli_no, "field 'tvDeliNo'", TextView.class);
    target.tvDeliTime = Utils.findRequiredViewAsType(source, R.id.tv_deli_time, "field 'tvDeliTime'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.llNos = Utils.findRequiredViewAsType(source, R.id.ll_nos, "field 'llNos'", LinearLayout.class);
    target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOutActivity target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.tvDeliName = null;
    target.tvDeliNo = null;
    target.tvDeliTime = null;
    target.tvGoodName = null;
    target.tvOrderId = null;
    target.llNos = null;
    target.ivFlow = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
