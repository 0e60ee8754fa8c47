/*
 * Connects MsgListActivity's view fields to views found under a root view and routes back_img
 * clicks to onViewClicked. The constructor looks up every required id, and only back_img gets a
 * listener, whose view is kept so unbind can remove it. unbind clears all the target's fields and
 * throws if it is called a second time.
 */
package com.brarono.green.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.brarono.green.widget.RecyclerViewPager;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  /**
   * Kept apart from target.backImg so that unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View backImgView;

  /**
   * Uses the window's decor view as the lookup root, so every id must already be in the content
   * view that has been set.
   */
  @UiThread
  public MsgListActivity_ViewBinding(MsgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The first lookup keeps the view without a type, and castView then checks it is an ImageView.
    // A missing id or a wrong class fails with this description in the error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener filters out rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", RecyclerViewPager.class);
    target.flyLayout = Utils.findRequiredViewAsType(source, R.id.fly_layout, "field 'flyLayout'", FrameLayout.class);
    // viewBg is a plain View field, so no cast is needed.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListActivity target = this.target;
    // A null target means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frLoading = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
    target.backImg = null;
    target.commonTitleText = null;
    target.imgAdd = null;
    target.rcyView = null;
    target.vpPager = null;
    target.flyLayout = null;
    target.viewBg = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
