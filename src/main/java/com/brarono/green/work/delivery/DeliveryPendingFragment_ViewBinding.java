/*
 * Connects a DeliveryPendingFragment to its inflated view. The list, the empty-state picture, the
 * tip text and the empty-state container are found by id and written into the fragment's fields.
 * Taps on the empty container call target.onClick(), which reloads the first page. unbind() clears
 * those fields and the listener, and calling it a second time throws.
 */
package com.brarono.green.work.delivery;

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

public class DeliveryPendingFragment_ViewBinding implements Unbinder {
  private DeliveryPendingFragment target;

  private View rlEmptyView;

  @UiThread
  public DeliveryPendingFragment_ViewBinding(final DeliveryPendingFragment target, View source) {
    this.target = target;

    View view;
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty' and method 'onClick'");
    target.rlEmpty = Utils.castView(view, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    rlEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryPendingFragment target = this.target;
    // Nulling target first means a repeated unbind throws instead of writing into a fragment that
    // is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;

    rlEmptyView.setOnClickListener(null);
    rlEmptyView = null;
  }
}
