/*
 * Holds the ButterKnife view binding for HomePageFragment. The constructor looks up each annotated
 * id in the inflated view and assigns it to the matching field on the fragment. It keeps the
 * fragment in target so that unbind can later set every one of those fields back to null. unbind
 * clears target before clearing the fields, so the same binding can release the fragment only
 * once.
 */
package com.brarono.green.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarono.green.R;

/**
 * ButterKnife binding for HomePageFragment. It nulls the view fields only, since this fragment
 * registers its click listeners itself in bindClickListeners.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the field when the id is missing
    // from the layout or the view there is not the expected class, so a broken layout shows up at
    // bind time.
    target.vMerchantmanage = Utils.findRequiredViewAsType(source, R.id.v_merchantmanage, "field 'vMerchantmanage'", LinearLayout.class);
    target.vActivitymanage = Utils.findRequiredViewAsType(source, R.id.v_activitymanage, "field 'vActivitymanage'", LinearLayout.class);
    target.vMymerchants = Utils.findRequiredViewAsType(source, R.id.v_mymerchants, "field 'vMymerchants'", LinearLayout.class);
    target.vPushmanage = Utils.findRequiredViewAsType(source, R.id.v_pushmanage, "field 'vPushmanage'", LinearLayout.class);
    target.vReuternmanage = Utils.findRequiredViewAsType(source, R.id.v_reuternmanage, "field 'vReuternmanage'", LinearLayout.class);
    target.vRechargemanage = Utils.findRequiredViewAsType(source, R.id.v_rechargemanage, "field 'vRechargemanage'", LinearLayout.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TableLayout.class);
    target.orderManageLl = Utils.findRequiredViewAsType(source, R.id.order_manage_ll, "field 'orderManageLl'", LinearLayout.class);
    target.vTrace = Utils.findRequiredViewAsType(source, R.id.v_trace, "field 'vTrace'", LinearLayout.class);
    target.vHuodong = Utils.findRequiredViewAsType(source, R.id.v_huodong, "field 'vHuodong'", LinearLayout.class);
    // Bound as a plain View, so no type check is made for this id.
    target.scrollhere = Utils.findRequiredView(source, R.id.scrollhere, "field 'scrollhere'");
    target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Unbinding twice throws. The fragment calls it once per onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set back to null in the same order it was bound, so after onDestroyView the
    // fragment keeps no reference to the destroyed view tree.
    target.vMerchantmanage = null;
    target.vActivitymanage = null;
    target.vMymerchants = null;
    target.vPushmanage = null;
    target.vReuternmanage = null;
    target.vRechargemanage = null;
    target.rlSign = null;
    target.tablayout = null;
    target.orderManageLl = null;
    target.vTrace = null;
    target.vHuodong = null;
    target.scrollhere = null;
    target.llBody = null;
    target.svScroll = null;
  }
}
