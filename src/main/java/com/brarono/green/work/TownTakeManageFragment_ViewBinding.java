/*
 * Looks up TownTakeManageFragment's list, empty-state image, tip text and empty container in the
 * inflated view and assigns them to its fields; unbind sets them back to null. No click handlers
 * are wired, so unbind has no listener to remove. unbind can run only once.
 */
package com.brarono.green.work;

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

public class TownTakeManageFragment_ViewBinding implements Unbinder {
  private TownTakeManageFragment target;

  /**
   * source must be the view inflated in onCreateView, since each id is searched beneath it.
   */
  @UiThread
  public TownTakeManageFragment_ViewBinding(TownTakeManageFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TownTakeManageFragment target = this.target;
    // A cleared target means unbind already ran, so repeating it throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
  }
}
