/*
 * Connects the fragment's @BindView fields to views found by id in the inflated layout and routes
 * taps on the empty view to TraceFragment.onClick. unbind reverses this, clearing the fields and
 * the listener, and may run only once per binding.
 */
package com.brarono.green.work.goodstrace;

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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TraceFragment_ViewBinding implements Unbinder {
  private TraceFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View emptyView;

  @UiThread
  public TraceFragment_ViewBinding(final TraceFragment target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or the view has a different type.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onClick'");
    target.rlEmpty = Utils.castView(emptyView, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The debouncing listener ignores repeated taps in quick succession, so one burst of taps
    // triggers one reload.
    emptyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceFragment target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
