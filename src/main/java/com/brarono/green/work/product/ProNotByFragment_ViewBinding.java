/*
 * Looks up the fragment's recycler, tip image, tip text and empty-state layout under the inflated
 * view passed in, and stores them in the matching fields. unbind clears those four fields. There
 * is only the source-view constructor, since the fragment's root view comes from onCreateView.
 */
package com.brarono.green.work.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ProNotByFragment_ViewBinding implements Unbinder {
  private ProNotByFragment target;

  @UiThread
  public ProNotByFragment_ViewBinding(ProNotByFragment target, View source) {
    // Kept so unbind knows which fragment's fields to clear; unbind nulls it afterwards.
    this.target = target;

    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProNotByFragment target = this.target;
    // ProNotByFragment.onDestroyView calls unbind for each destroyed view; a second call on the
    // same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
  }
}
