/*
 * Looks up each SetActivity view by resource id under a source view, stores it in the activity's
 * fields, and sends clicks from the back image, about text, logout button, password-change line,
 * password-recovery line and address text to the activity's single onClick. Those six clickable
 * views are kept here so that unbind can detach their listeners after clearing the activity's
 * fields. A binding can be unbound only once.
 */
package com.brarono.green.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener after the activity's own field
   * is cleared.
   */
  private View viewBackImg;

  private View viewTvAbout;

  private View viewBtnLogout;

  private View viewLinePhone;

  private View viewLineGet;

  private View viewTvAdr;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // Held so that unbind can reach the activity's fields; null afterwards marks the binding as
    // released.
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView throws
    // on a type mismatch, so a changed layout fails here rather than at a later click.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvVesionCode = Utils.findRequiredViewAsType(source, R.id.tv_vesion_code, "field 'tvVesionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout button gets its listener even while SetActivity keeps it hidden; visibility alone
    // decides whether it can be tapped.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone' and method 'onClick'");
    target.linePhone = Utils.castView(view, R.id.line_phone, "field 'linePhone'", TextView.class);
    viewLinePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_get, "field 'lineGet' and method 'onClick'");
    target.lineGet = Utils.castView(view, R.id.line_get, "field 'lineGet'", TextView.class);
    viewLineGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adr, "field 'tvAdr' and method 'onClick'");
    target.tvAdr = Utils.castView(view, R.id.tv_adr, "field 'tvAdr'", TextView.class);
    viewTvAdr = view;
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
    SetActivity target = this.target;
    // Nulling the target before clearing the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvVesionCode = null;
    target.tvAbout = null;
    target.btnLogout = null;
    target.tvRight = null;
    target.titleHead = null;
    target.linePhone = null;
    target.lineGet = null;
    target.tvAdr = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // stop keeping it reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewLinePhone.setOnClickListener(null);
    viewLinePhone = null;
    viewLineGet.setOnClickListener(null);
    viewLineGet = null;
    viewTvAdr.setOnClickListener(null);
    viewTvAdr = null;
  }
}
