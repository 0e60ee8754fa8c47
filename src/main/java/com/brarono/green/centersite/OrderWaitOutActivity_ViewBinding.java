/*
 * Binds the views of OrderWaitOutActivity's layout into its fields and sends clicks on five views
 * to the activity's single onClick(View) handler. The constructor looks up each id under the
 * source view and throws if a required view is missing or has the wrong type. It keeps each
 * clickable view in its own field so that unbind() can detach the listeners later. unbind() may
 * run only once, because it clears the target reference first and throws when it finds that
 * reference already cleared. The one-argument constructor searches from the window's decor view,
 * so it must run after the activity has set its content view.
 */
package com.brarono.green.centersite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.brarono.green.widget.FlowLayout;

public class OrderWaitOutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(). Null means the bindings were already cleared, which is how
   * a second unbind() call is detected.
   */
  private OrderWaitOutActivity target;

  // Views with click listeners, cleared again in unbind()
  private View viewDeliNo;

  private View viewRescan;

  private View viewOk;

  private View viewAdd;

  /**
   * The back image has no field in the activity, so this reference is the only way to reach its
   * listener again in unbind().
   */
  private View viewBackImg;

  @UiThread
  public OrderWaitOutActivity_ViewBinding(OrderWaitOutActivity target) {
    // Uses the whole window as the lookup root. Any id in the activity's content view is found
    // here, but only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWaitOutActivity_ViewBinding(final OrderWaitOutActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that the untyped view can be
    // stored and given a listener after it has been cast.
    View view;
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edtDeliName = Utils.findRequiredViewAsType(source, R.id.edt_deli_name, "field 'edtDeliName'", EditText.class);
    // Looked up untyped first and then cast, because the same view is both assigned to the field
    // and given a click listener. The description string names the field and the method, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_deli_no, "field 'tvDeliNo' and method 'onClick'");
    target.tvDeliNo = Utils.castView(view, R.id.tv_deli_no, "field 'tvDeliNo'", TextView.class);
    viewDeliNo = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click passes the clicked view, so the activity must tell the five sources
        // apart by their ids.
        target.onClick(v);
      }
    });
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rescan, "field 'btnRescan' and method 'onClick'");
    target.btnRescan = Utils.castView(view, R.id.btn_rescan, "field 'btnRescan'", TextView.class);
    viewRescan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNos = Utils.findRequiredViewAsType(source, R.id.ll_nos, "field 'llNos'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", FlowLayout.class);
    target.svConent = Utils.findRequiredViewAsType(source, R.id.sv_conent, "field 'svConent'", ScrollView.class);
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // Bound only for its click. The activity has no field for this view, so nothing is assigned or
    // cleared on the target for it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local variable before the field is cleared, so the activity's
    // fields can still be reset below.
    OrderWaitOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call throws at the check above instead of
    // running the teardown twice.
    this.target = null;

    // Drops the activity's references to the views, so the activity no longer holds views from a
    // torn-down layout.
    target.commonTitleText = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.edtDeliName = null;
    target.tvDeliNo = null;
    target.tvGoodName = null;
    target.tvOrderId = null;
    target.btnRescan = null;
    target.tvOk = null;
    target.llNos = null;
    target.ivAdd = null;
    target.ivFlow = null;
    target.svConent = null;
    target.llBtns = null;
    target.tvTip = null;
    target.rlEmpty = null;

    // Each anonymous listener refers to the activity, so removing it stops the views from keeping
    // the activity reachable.
    viewDeliNo.setOnClickListener(null);
    viewDeliNo = null;
    viewRescan.setOnClickListener(null);
    viewRescan = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
