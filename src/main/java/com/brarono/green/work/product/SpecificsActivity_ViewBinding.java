/*
 * Binds SpecificsActivity's nine @BindView fields to views found by id under the given root and
 * nulls them on unbind; unlike the product binding it attaches no click listeners, and the
 * activity sets its own in onCreate.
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

public class SpecificsActivity_ViewBinding implements Unbinder {
  private SpecificsActivity target;

  @UiThread
  public SpecificsActivity_ViewBinding(SpecificsActivity target) {
    // The decor view is the search root, so binding works only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecificsActivity_ViewBinding(SpecificsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, and the message
    // names the field.
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'rcview'", SuperRecyclerView.class);
    target.addKindTv = Utils.findRequiredViewAsType(source, R.id.add_kind_tv, "field 'addKindTv'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificsActivity target = this.target;
    // Stops a second unbind from running against a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; the listeners that onCreate set stay on the views.
    target.rcview = null;
    target.addKindTv = null;
    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.save = null;
    target.titleHead = null;
  }
}
