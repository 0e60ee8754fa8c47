/*
 * Connects LoginActivity's view fields and click handling to views found under a root view, and
 * undoes that on unbind. The constructor looks up each required id, stores the view on the target,
 * and keeps its own reference to the four clickable views so that unbind can detach their
 * listeners. Each instance can be unbound only once, because a second unbind throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four references are kept apart from the target's fields because unbind nulls the target
   * fields first and still needs the views to remove their click listeners.
   */
  private View tvForgetView;

  private View btnLoginView;

  private View tvRegisterView;

  private View imgBackView;

  /**
   * This constructor uses the window's decor view as the root for every lookup, so it only works
   * after the activity has set its content view.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtUsrname = Utils.findRequiredViewAsType(source, R.id.edt_usrname, "field 'edtUsrname'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // A missing id or a view of the wrong class makes the ButterKnife Utils lookup fail, and the
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // All four clickable views send their clicks to the same target.onClick, so that method must
    // tell them apart by view id. The debouncing listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target marks the binding as already cleared. This guard is what rejects a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the target's fields be cleared after the binding has dropped its own
    // reference.
    this.target = null;

    target.edtUsrname = null;
    target.edtPassword = null;
    target.tvForget = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.imgBack = null;
    target.imgLogo = null;

    // Removing the listeners stops the anonymous listeners, which capture the target, from keeping
    // the activity reachable through its views.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
