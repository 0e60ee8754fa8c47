/*
 * Connects NoticeActivity's layout to its fields. The constructor looks up each id, assigns the
 * matching activity field, and attaches debounced click listeners to the back, add-media and
 * submit views; each listener forwards to the activity's onClick. unbind undoes all of this.
 */
package com.brarono.green.work.story;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.brarono.green.widget.FlowLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View viewBackImg;

  private View viewIvLogo;

  private View viewTxtAdd;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error. The view is also kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on submit does not start two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    target.txtOther = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txtOther'", TextView.class);
    target.edtMark = Utils.findRequiredViewAsType(source, R.id.edt_mark, "field 'edtMark'", EditText.class);
    target.txtPic = Utils.findRequiredViewAsType(source, R.id.txt_pic, "field 'txtPic'", TextView.class);
    target.flLogoImg = Utils.findRequiredViewAsType(source, R.id.fl_logo_img, "field 'flLogoImg'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    viewIvLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'onClick'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", TextView.class);
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.titleHead = null;
    target.txtOther = null;
    target.edtMark = null;
    target.txtPic = null;
    target.flLogoImg = null;
    target.ivLogo = null;
    target.frLoading = null;
    target.txtAdd = null;
    target.edtTitle = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;
  }
}
