/*
 * Looks up the fragment's four bound views in the inflated layout and assigns them to its fields,
 * then sets them back to null when unbind is called.
 */
package com.brarono.green.work.delivery;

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

public class VillageTakeFragment_ViewBinding implements Unbinder {
  private VillageTakeFragment target;

  @UiThread
  public VillageTakeFragment_ViewBinding(VillageTakeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong view
    // type, and names the field in the error message.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageTakeFragment target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
  }
}
