/*
 * Binds ConfirmDeliveryActivity's views in the Butter Knife style. It looks each id up under a
 * root view, assigns the result to the activity's annotated fields, and routes clicks on the back
 * image and the confirm button to target.onClick. unbind undoes all of this and may run only once.
 */
package com.brarono.green.work.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class ConfirmDeliveryActivity_ViewBinding implements Unbinder {
  private ConfirmDeliveryActivity target;

  private View backImgView;
  private View btnComfirmView;

  @UiThread
  public ConfirmDeliveryActivity_ViewBinding(ConfirmDeliveryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDeliveryActivity_ViewBinding(final ConfirmDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with a message naming the field and
    // method. The view is also kept in backImgView so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops a repeat click that arrives right after the first one, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.edtCname = Utils.findRequiredViewAsType(source, R.id.edt_cname, "field 'edtCname'", EditText.class);
    target.edtCno = Utils.findRequiredViewAsType(source, R.id.edt_cno, "field 'edtCno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onClick'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    btnComfirmView = view;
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
    ConfirmDeliveryActivity target = this.target;
    // Clearing target before the views makes a second unbind throw instead of silently touching
    // stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.edtCname = null;
    target.edtCno = null;
    target.btnComfirm = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
  }
}
