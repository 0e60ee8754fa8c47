/*
 * Assigns OrderBindActivity's annotated view fields from its layout and routes the back image's
 * taps to the activity's onClick. The constructor runs the lookups in one pass and stops with an
 * exception on the first missing or wrongly typed view. unbind reverses the work exactly once: it
 * clears each field, detaches the listener and drops its own reference to the activity. The fields
 * include produceWeightEt, the EditText the activity reads when binding a code, so that field is
 * null after unbind.
 */
package com.brarono.green.work;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class OrderBindActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; the null check in unbind relies on this.
   */
  private OrderBindActivity target;

  /**
   * The listener-bearing view is stored here so it can be detached even after the activity's field
   * is cleared.
   */
  private View backImgView;

  @UiThread
  public OrderBindActivity_ViewBinding(OrderBindActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, so lookups cover the
    // entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBindActivity_ViewBinding(final OrderBindActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because the same view is needed both as the backImg field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // Taps are debounced, so repeated taps in quick succession produce one back navigation instead
    // of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    target.farmNameTv = Utils.findRequiredViewAsType(source, R.id.farm_name_tv, "field 'farmNameTv'", TextView.class);
    target.produceNameTv = Utils.findRequiredViewAsType(source, R.id.produce_name_tv, "field 'produceNameTv'", TextView.class);
    target.produceNumTv = Utils.findRequiredViewAsType(source, R.id.produce_num_tv, "field 'produceNumTv'", TextView.class);
    target.produceWeightEt = Utils.findRequiredViewAsType(source, R.id.produce_weight_et, "field 'produceWeightEt'", EditText.class);
    target.rejectionTv = Utils.findRequiredViewAsType(source, R.id.rejection_tv, "field 'rejectionTv'", TextView.class);
    target.bindTv = Utils.findRequiredViewAsType(source, R.id.bind_tv, "field 'bindTv'", TextView.class);
    target.produceSpecificationTv = Utils.findRequiredViewAsType(source, R.id.produce_specification_tv, "field 'produceSpecificationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBindActivity target = this.target;
    // A repeated unbind throws here, since the first call already replaced target with null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.save = null;
    target.titleHead = null;
    target.farmNameTv = null;
    target.produceNameTv = null;
    target.produceNumTv = null;
    target.produceWeightEt = null;
    target.rejectionTv = null;
    target.bindTv = null;
    target.produceSpecificationTv = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
