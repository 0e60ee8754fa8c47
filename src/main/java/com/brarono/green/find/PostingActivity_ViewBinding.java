/*
 * Connects a PostingActivity to the views of its layout and detaches them again. The constructor
 * finds each view by id in a root view, casts it to the widget class the field expects and assigns
 * it. Six of those views get a debounced click listener that forwards to the activity's
 * onClick(View), which switches on the view id. The six are also held here so unbind() can remove
 * their listeners after it has nulled the activity's twelve view fields. Construction needs the
 * content view already set, and unbind() may be called only once.
 */
package com.brarono.green.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class PostingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() finds null here and throws.
   */
  private PostingActivity target;

  private View viewBackImg;

  private View viewTvRight;

  private View viewImgPh;

  private View viewImgCam;

  private View viewImgJian;

  private View viewTxtAdd;

  /**
   * Uses the decor view as the search root, so the ids are found anywhere in the activity's
   * window.
   */
  @UiThread
  public PostingActivity_ViewBinding(PostingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingActivity_ViewBinding(final PostingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // Every clickable view forwards to the same onClick, and the debouncing wrapper ignores rapid
    // repeat clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ph, "field 'imgPh' and method 'onClick'");
    target.imgPh = Utils.castView(view, R.id.img_ph, "field 'imgPh'", ImageView.class);
    viewImgPh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cam, "field 'imgCam' and method 'onClick'");
    target.imgCam = Utils.castView(view, R.id.img_cam, "field 'imgCam'", ImageView.class);
    viewImgCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jian, "field 'imgJian' and method 'onClick'");
    target.imgJian = Utils.castView(view, R.id.img_jian, "field 'imgJian'", ImageView.class);
    viewImgJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relB = Utils.findRequiredViewAsType(source, R.id.rel_b, "field 'relB'", RelativeLayout.class);
    // The editor must be a RichEditor at this id, or the cast throws while the activity binds.
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.rich, "field 'richEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'onClick'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", TextView.class);
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Listeners are removed through this object's own view copies because the activity's fields are
   * already null at that point; this also drops the activity captured by each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.titleHead = null;
    target.imgPh = null;
    target.imgCam = null;
    target.imgJian = null;
    target.relB = null;
    target.richEditor = null;
    target.txtAdd = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewImgPh.setOnClickListener(null);
    viewImgPh = null;
    viewImgCam.setOnClickListener(null);
    viewImgCam = null;
    viewImgJian.setOnClickListener(null);
    viewImgJian = null;
    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;
  }
}
