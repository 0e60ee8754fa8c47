/*
 * Wires PhoViewActivity to its layout. The constructor looks up each view id under a root view,
 * stores the views in the activity's fields, and routes clicks on the back image and the right
 * title text to onViewClicked. unbind undoes all of this. The one-argument constructor uses the
 * activity window's decor view as the root. A binding can be unbound only once.
 */
package com.brarono.green.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.brarono.green.widget.RecyclerViewPager;

public class PhoViewActivity_ViewBinding implements Unbinder {
  private PhoViewActivity target;

  private View backImgView;
  private View tvRightView;

  @UiThread
  public PhoViewActivity_ViewBinding(PhoViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoViewActivity_ViewBinding(final PhoViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", RecyclerViewPager.class);
    target.frLoading = Utils.findRequiredViewAsType(source, R.id.fr_loading, "field 'frLoading'", FrameLayout.class);
    // viewBg is kept as a plain View, so no cast or type check is needed.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoViewActivity target = this.target;
    // target is cleared below, so a second unbind call always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.vpPager = null;
    target.frLoading = null;
    target.viewBg = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
