/*
 * Looks up each RegisterActivity view by resource id under a source view, stores it in the
 * activity's fields, and routes clicks on the auth-code text, register button, login text and back
 * image to the activity's single onClick. Those four clickable views are also kept here so that
 * unbind can detach their listeners. unbind then clears every field it set and may run only once.
 */
package com.brarono.green.user;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener after the activity's own field
   * has been nulled.
   */
  private View viewTvAuthCode;

  private View viewBtnRegister;

  private View viewTvLogin;

  private View viewBackImg;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // Held so that unbind can clear the activity's fields; a null value marks the binding as
    // already released.
    this.target = target;

    View view;
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    // A required lookup throws with the quoted description if the id is missing, and castView
    // throws if the view has the wrong type, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onClick'");
    target.tvAuthCode = Utils.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    viewTvAuthCode = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtAuthCode = Utils.findRequiredViewAsType(source, R.id.edt_auth_code, "field 'edtAuthCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and then nulling the target first makes a second unbind call throw instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobile = null;
    target.tvAuthCode = null;
    target.edtAuthCode = null;
    target.edtPassword = null;
    target.btnRegister = null;
    target.tvLogin = null;
    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.titleHead = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    viewTvAuthCode.setOnClickListener(null);
    viewTvAuthCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
