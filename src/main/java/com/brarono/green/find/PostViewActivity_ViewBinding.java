/*
 * Connects a PostViewActivity to the views of its layout and detaches them again. The constructor
 * looks up each required view by resource id within a root view, casts it to the expected widget
 * class and stores it in the activity's field. Eight of those views also get a debounced click
 * listener that forwards to the activity's single onClick(View), and the same eight are kept in
 * this object's own fields. unbind() uses those copies to clear the listeners after nulling every
 * activity field. The constructor needs the layout already inflated, and unbind() may run only
 * once.
 */
package com.brarono.green.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PostViewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind(), which is how a second unbind() is detected.
   */
  private PostViewActivity target;

  /**
   * Each view* field keeps a clickable view that received a listener, so unbind() can still reach
   * it after the activity's own field has been nulled.
   */
  private View viewBackImg;

  private View viewTvRight;

  private View viewTvReply;

  private View viewViewClose;

  private View viewCancel;

  private View viewIvGallery;

  private View viewIvCam;

  private View viewKeyboardPopup;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity
   * hierarchy; the content view must already be set or the first required lookup fails.
   */
  @UiThread
  public PostViewActivity_ViewBinding(PostViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent, and the cast forms also throw if the view is not of
   * the named class. The quoted string only names the field or method in that error message.
   */
  @UiThread
  public PostViewActivity_ViewBinding(final PostViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // Every listener calls the same target.onClick with the clicked view, so the activity tells
    // the buttons apart by id. The debouncing wrapper drops further clicks that arrive in quick
    // succession before it re-enables itself on the main thread.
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
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // The list is a SuperRecyclerView from an external library, so the layout must declare that
    // class at this id for the cast to pass.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // viewClose is stored as a plain View with no cast, so any widget type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onClick'");
    target.viewClose = view;
    viewViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
    target.answertop = Utils.findRequiredViewAsType(source, R.id.answertop, "field 'answertop'", LinearLayout.class);
    target.writeAnswer = Utils.findRequiredViewAsType(source, R.id.write_answer, "field 'writeAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gallery, "field 'ivGallery' and method 'onClick'");
    target.ivGallery = Utils.castView(view, R.id.iv_gallery, "field 'ivGallery'", ImageView.class);
    viewIvGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cam, "field 'ivCam' and method 'onClick'");
    target.ivCam = Utils.castView(view, R.id.iv_cam, "field 'ivCam'", ImageView.class);
    viewIvCam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_popup, "field 'keyboardPopup' and method 'onClick'");
    target.keyboardPopup = Utils.castView(view, R.id.keyboard_popup, "field 'keyboardPopup'", ImageView.class);
    viewKeyboardPopup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReplyView = Utils.findRequiredViewAsType(source, R.id.ll_reply_view, "field 'llReplyView'", LinearLayout.class);
    target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.linAdimg = Utils.findRequiredViewAsType(source, R.id.lin_adimg, "field 'linAdimg'", LinearLayout.class);
    target.answerPhotoScroll = Utils.findRequiredViewAsType(source, R.id.answer_photo_scroll, "field 'answerPhotoScroll'", HorizontalScrollView.class);
  }

  /**
   * Clears the activity's view fields first and the click listeners second; the listeners are
   * detached through this object's own copies because the activity fields are already null by
   * then.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostViewActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before any field is touched, so this binder no longer holds the
    // activity even if a later step throws.
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.titleHead = null;
    target.tvReply = null;
    target.imgLike = null;
    target.tvLikeNum = null;
    target.rlLike = null;
    target.imgShare = null;
    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
    target.viewClose = null;
    target.cancel = null;
    target.publish = null;
    target.answertop = null;
    target.writeAnswer = null;
    target.ivGallery = null;
    target.ivCam = null;
    target.keyboardPopup = null;
    target.llReplyView = null;
    target.frLoading = null;
    target.bottom = null;
    target.linAdimg = null;
    target.answerPhotoScroll = null;

    // Removing each listener drops its anonymous class, which holds the activity through the
    // captured target.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewViewClose.setOnClickListener(null);
    viewViewClose = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewIvGallery.setOnClickListener(null);
    viewIvGallery = null;
    viewIvCam.setOnClickListener(null);
    viewIvCam = null;
    viewKeyboardPopup.setOnClickListener(null);
    viewKeyboardPopup = null;
  }
}
