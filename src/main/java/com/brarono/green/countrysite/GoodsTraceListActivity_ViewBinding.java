/*
 * Attaches three view fields of GoodsTraceListActivity (the title text, the recycler view and the
 * empty-state layout) to views found under a source view, and sends taps on the back image to the
 * activity's no-argument onClick through a debouncing listener. The one-argument constructor uses
 * the window's decor view as that source. unbind clears the fields and the listener, and may only
 * run once per binding.
 */
package com.brarono.green.countrysite;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class GoodsTraceListActivity_ViewBinding implements Unbinder {
  private GoodsTraceListActivity target;

  /**
   * Kept only so unbind can take the click listener back off the back image.
   */
  private View viewBackImg;

  @UiThread
  public GoodsTraceListActivity_ViewBinding(GoodsTraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTraceListActivity_ViewBinding(final GoodsTraceListActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // The back image is looked up without being cast or stored on the activity, because it is
    // needed only for its click.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTraceListActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleText = null;
    target.rcyView = null;
    target.rlEmpty = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
