/*
 * Assigns the views of OrderBindSuccessActivity's layout to its annotated fields and attaches a
 * debounced click listener to the back image that calls the activity's onClick. Construction
 * performs required lookups, so a layout without one of these ids throws right away instead of
 * leaving a null field. unbind is valid exactly once and returns the activity's fields, including
 * produceWeightTv, to null.
 */
package com.brarono.green.work;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class OrderBindSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind sets it to null, and that null is what blocks a second
   * unbind.
   */
  private OrderBindSuccessActivity target;

  /**
   * Retained so unbind can clear the listener without reading the activity's field.
   */
  private View backImgView;

  @UiThread
  public OrderBindSuccessActivity_ViewBinding(OrderBindSuccessActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBindSuccessActivity_ViewBinding(final OrderBindSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the cast field assignment and the listener registration below.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener suppresses rapid repeat taps, so the activity's onClick runs once
    // per burst.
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
    target.produceWeightTv = Utils.findRequiredViewAsType(source, R.id.produce_weight_tv, "field 'produceWeightTv'", TextView.class);
    target.produceSpecificationTv = Utils.findRequiredViewAsType(source, R.id.produce_specification_tv, "field 'produceSpecificationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBindSuccessActivity target = this.target;
    // Fails on a second unbind because the first call already cleared target.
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
    target.produceWeightTv = null;
    target.produceSpecificationTv = null;

    // Detaching the listener releases its captured reference to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
