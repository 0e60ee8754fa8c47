/*
 * Looks up the activity's back image, title text, recycler and expandable list under a source view
 * and stores them in its fields. The back image's click is routed to onClick through a debouncing
 * listener. unbind nulls the four fields and removes that click listener.
 */
package com.brarono.green.work.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class PickGoodsTypeActivity_ViewBinding implements Unbinder {
  private PickGoodsTypeActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's backImg field
   * has been cleared.
   */
  private View backView;

  @UiThread
  public PickGoodsTypeActivity_ViewBinding(PickGoodsTypeActivity target) {
    // With no explicit source, lookups search the whole window, which is why ButterKnife.bind runs
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickGoodsTypeActivity_ViewBinding(final PickGoodsTypeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks back_img, binding fails at once instead of leaving
    // backImg null.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickGoodsTypeActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.rcyView = null;
    target.expandList = null;

    // Removes the listener that calls back into the activity, so a view that outlives the binding
    // no longer triggers onClick.
    backView.setOnClickListener(null);
    backView = null;
  }
}
