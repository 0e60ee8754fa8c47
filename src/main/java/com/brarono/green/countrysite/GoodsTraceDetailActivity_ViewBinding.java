/*
 * Binds GoodsTraceDetailActivity's title, name, number and list views into its fields, and sends
 * back-image clicks to its no-argument onClick(). unbind() clears those fields and the listener,
 * and throws if called again.
 */
package com.brarono.green.countrysite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class GoodsTraceDetailActivity_ViewBinding implements Unbinder {
  private GoodsTraceDetailActivity target;

  private View viewBackImg;

  @UiThread
  public GoodsTraceDetailActivity_ViewBinding(GoodsTraceDetailActivity target) {
    // Looks up views from the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTraceDetailActivity_ViewBinding(final GoodsTraceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBraceNo = Utils.findRequiredViewAsType(source, R.id.tv_brace_no, "field 'tvBraceNo'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    // The back image only gets a click listener. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTraceDetailActivity target = this.target;
    // The target is cleared just after this check, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleText = null;
    target.tvName = null;
    target.tvBraceNo = null;
    target.rcyView = null;

    // Removes the listener so that the back image no longer refers to the activity through it.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
