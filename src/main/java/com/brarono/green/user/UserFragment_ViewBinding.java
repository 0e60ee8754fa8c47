/*
 * Looks up each UserFragment view by resource id under the fragment's root view, stores it in the
 * fragment's fields, and sends clicks from the avatar, user area, password-change line and logout
 * button to the fragment's single onClick. Only a constructor with an explicit root is offered,
 * because a fragment's views are not found through a window. Those four clickable views are kept
 * here so that unbind can detach their listeners.
 */
package com.brarono.green.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener after the fragment's own field
   * is cleared.
   */
  private View viewSdvPic;

  private View viewLlUser;

  private View viewLinePhone;

  private View viewBtnLogout;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    // Held so that unbind can reach the fragment's fields; null afterwards marks the binding as
    // released.
    this.target = target;

    View view;
    // A required lookup throws with the quoted description if the id is missing, and a typed
    // lookup also throws on a type mismatch, so a layout change fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic' and method 'onClick'");
    target.sdvPic = Utils.castView(view, R.id.sdv_pic, "field 'sdvPic'", SimpleDraweeView.class);
    viewSdvPic = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvDianzhang = Utils.findRequiredViewAsType(source, R.id.tv_dianzhang, "field 'tvDianzhang'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // The user area and the avatar both call the same onClick, where they share one case.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onClick'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone' and method 'onClick'");
    target.linePhone = Utils.castView(view, R.id.line_phone, "field 'linePhone'", TextView.class);
    viewLinePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVesionCode = Utils.findRequiredViewAsType(source, R.id.tv_vesion_code, "field 'tvVesionCode'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewBtnLogout = view;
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
    UserFragment target = this.target;
    // Nulling the target before clearing the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.sdvPic = null;
    target.tvLogin = null;
    target.tvDianzhang = null;
    target.tvSign = null;
    target.llUser = null;
    target.rlUser = null;
    target.linePhone = null;
    target.tvVesionCode = null;
    target.tvAbout = null;
    target.btnLogout = null;

    // Removing the listeners releases the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    viewSdvPic.setOnClickListener(null);
    viewSdvPic = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewLinePhone.setOnClickListener(null);
    viewLinePhone = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
