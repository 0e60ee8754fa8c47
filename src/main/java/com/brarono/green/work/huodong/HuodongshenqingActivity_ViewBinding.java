/*
 * Binds HuodongshenqingActivity's view fields to its inflated layout and routes clicks to its
 * onclick method, following ButterKnife's Unbinder contract. The constructor looks up each view by
 * id under a root view, casts it, stores it on the activity and attaches debouncing listeners that
 * forward to onclick. Views with listeners are also kept in private fields so unbind can detach
 * them. unbind clears every field and may run once only.
 */
package com.brarono.green.work.huodong;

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

public class HuodongshenqingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which is how a second unbind is detected.
   */
  private HuodongshenqingActivity target;

  /**
   * Kept only so unbind can remove their listeners; backImg has no such field and is reached
   * through target instead.
   */
  private View editContentView;
  private View textHuodongtimeView;
  private View editHelppersonView;
  private View textBaomingView;
  private View textJiezhiView;
  private View btnCommitView;

  @UiThread
  public HuodongshenqingActivity_ViewBinding(HuodongshenqingActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodongshenqingActivity_ViewBinding(final HuodongshenqingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException when the id is absent or the view
    // has another type, naming the field in the message.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which also
    // guards the commit button against double submits.
    target.backImg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    // For views that are both a field and a click source, the view is found once, cast for the
    // field, saved for unbind and given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.edit_content, "field 'editContent' and method 'onclick'");
    target.editContent = Utils.castView(view, R.id.edit_content, "field 'editContent'", TextView.class);
    editContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_huodongtime, "field 'textHuodongtime' and method 'onclick'");
    target.textHuodongtime = Utils.castView(view, R.id.text_huodongtime, "field 'textHuodongtime'", TextView.class);
    textHuodongtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_helpperson, "field 'editHelpperson' and method 'onclick'");
    target.editHelpperson = Utils.castView(view, R.id.edit_helpperson, "field 'editHelpperson'", TextView.class);
    editHelppersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_baoming, "field 'textBaoming' and method 'onclick'");
    target.textBaoming = Utils.castView(view, R.id.text_baoming, "field 'textBaoming'", TextView.class);
    textBaomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jiezhi, "field 'textJiezhi' and method 'onclick'");
    target.textJiezhi = Utils.castView(view, R.id.text_jiezhi, "field 'textJiezhi'", TextView.class);
    textJiezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // These two inputs only take text, so they get a field and no listener.
    target.editPesonnum = Utils.findRequiredViewAsType(source, R.id.edit_pesonnum, "field 'editPesonnum'", EditText.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onclick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongshenqingActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The back button's listener is removed through target before that field is nulled, as no
    // saved view holds it.
    target.backImg.setOnClickListener(null);
    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.save = null;
    target.titleHead = null;
    target.editTitle = null;
    target.editContent = null;
    target.textHuodongtime = null;
    target.editHelpperson = null;
    target.textBaoming = null;
    target.textJiezhi = null;
    target.editPesonnum = null;
    target.editMoney = null;
    target.btnCommit = null;

    // The other listeners are removed through the saved views, which still hold references after
    // the target fields are nulled.
    editContentView.setOnClickListener(null);
    editContentView = null;
    textHuodongtimeView.setOnClickListener(null);
    textHuodongtimeView = null;
    editHelppersonView.setOnClickListener(null);
    editHelppersonView = null;
    textBaomingView.setOnClickListener(null);
    textBaomingView = null;
    textJiezhiView.setOnClickListener(null);
    textJiezhiView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
