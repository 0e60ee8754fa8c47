/*
 * Connects ChangePasswordActivity's views to its fields and click handling, and later undoes that
 * wiring. The constructor looks up each required view by id under the source view, casts it to the
 * field's type and assigns it. back_img and btn_sure also get debouncing listeners that forward to
 * target.onClick(View), which switches on the view id. Those two views are kept in fields so
 * unbind can remove their listeners. unbind can succeed only once.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can clear the listener set on it.
   */
  private View backImgView;

  private View btnSureView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg', method 'onClick', and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops rapid repeat taps; both clickable views call the same
    // onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtNewRepassword = Utils.findRequiredViewAsType(source, R.id.edt_new_repassword, "field 'edtNewRepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    ChangePasswordActivity target = this.target;
    // A second call fails with IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.edtOldPassword = null;
    target.edtNewPassword = null;
    target.edtNewRepassword = null;
    target.btnSure = null;

    // Listeners are removed so the views stop holding references back to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
