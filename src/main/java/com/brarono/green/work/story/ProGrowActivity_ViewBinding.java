/*
 * Connects each view field of ProGrowActivity to its view by id: the constructor looks the views
 * up under a source view, and unbind sets those same fields back to null. Only the seven fields
 * assigned here are handled.
 */
package com.brarono.green.work.story;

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

public class ProGrowActivity_ViewBinding implements Unbinder {
  private ProGrowActivity target;

  @UiThread
  public ProGrowActivity_ViewBinding(ProGrowActivity target) {
    // With no source given, views are looked up under the activity window's decor view, which
    // covers the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProGrowActivity_ViewBinding(ProGrowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain every one of these ids.
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", SuperRecyclerView.class);
    target.tipPic = Utils.findRequiredViewAsType(source, R.id.tip_pic, "field 'tipPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProGrowActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call fails at the check
    // above.
    this.target = null;

    target.rcyView = null;
    target.tipPic = null;
    target.tvTip = null;
    target.rlEmpty = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.backImg = null;
  }
}
