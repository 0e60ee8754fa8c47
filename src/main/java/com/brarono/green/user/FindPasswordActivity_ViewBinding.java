/*
 * Connects FindPasswordActivity's views to its fields and click handling, and later undoes that
 * wiring. The constructor finds each required view by id under the source view and assigns it cast
 * to the field's type. The code label, the sure button and the back image each get a debouncing
 * listener that forwards to target.onClick(View). Those three views are kept in fields so unbind
 * can detach their listeners before dropping every reference; a second unbind throws.
 */
package com.brarono.green.user;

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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private FindPasswordActivity target;

  /**
   * This field and the next two exist only so unbind can detach the listener set on each view.
   */
  private View btnSureView;

  private View authCodeView;

  private View backImgView;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Searches the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a descriptive error if the layout lacks this id or the view has the wrong type.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onClick'");
    target.tvAuthCode = Utils.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    authCodeView = view;
    // The code label goes through the same onClick(View) as the buttons; the debouncing listener
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfimPassword = Utils.findRequiredViewAsType(source, R.id.edt_confim_password, "field 'edtConfimPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobile = null;
    target.tvAuthCode = null;
    target.edtAuthCode = null;
    target.edtPassword = null;
    target.edtConfimPassword = null;
    target.btnSure = null;
    target.backImg = null;
    target.commonTitleText = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    authCodeView.setOnClickListener(null);
    authCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
