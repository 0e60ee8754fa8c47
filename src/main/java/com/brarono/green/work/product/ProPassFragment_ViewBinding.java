/*
 * Attaches a ProPassFragment's four list-screen views (the recycler, the tip image, the tip text
 * and the empty-state layout) to its fields by resource id, and detaches them again on unbind. The
 * constructor fetches each view from source as the field's type and throws if an id is missing.
 * unbind takes the target out first, so only the first call succeeds.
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

public class ProPassFragment_ViewBinding implements Unbinder {
  private ProPassFragment target;

  @UiThread
  public ProPassFragment_ViewBinding(ProPassFragment target, View source) {
    this.target = target;

    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProPassFragment target = this.target;
    // A second unbind call lands here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
  }
}
