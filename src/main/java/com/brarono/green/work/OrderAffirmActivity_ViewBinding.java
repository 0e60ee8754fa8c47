/*
 * Connects OrderAffirmActivity's view fields to the views in its layout, wires the back image's
 * click to the activity's onClick, and later undoes both. A binding is built once for an activity,
 * either from its window's decor view or from a given root view. ButterKnife's Utils lookups throw
 * as soon as an id is missing or a view has the wrong type. unbind may run once: it nulls every
 * field it assigned and removes the click listener, so the activity stops holding views after
 * teardown.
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

public class OrderAffirmActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here marks the binding as already cleared.
   */
  private OrderAffirmActivity target;

  /**
   * Kept apart from target.backImg so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View backImgView;

  @UiThread
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target) {
    // The decor view is the search root, so each id is looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAffirmActivity_ViewBinding(final OrderAffirmActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so the raw view is fetched once, cast for
    // the field and reused for the listener, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap
    // reaches target.onClick once.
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
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.farmNameTv = Utils.findRequiredViewAsType(source, R.id.farm_name_tv, "field 'farmNameTv'", TextView.class);
    target.receiveNumTv = Utils.findRequiredViewAsType(source, R.id.receive_num_tv, "field 'receiveNumTv'", TextView.class);
    target.produceNameTv = Utils.findRequiredViewAsType(source, R.id.produce_name_tv, "field 'produceNameTv'", TextView.class);
    target.produceSpecificationTv = Utils.findRequiredViewAsType(source, R.id.produce_specification_tv, "field 'produceSpecificationTv'", TextView.class);
    target.produceRealSpecificationTv = Utils.findRequiredViewAsType(source, R.id.produce_real_specification_tv, "field 'produceRealSpecificationTv'", TextView.class);
    target.rejectionTv = Utils.findRequiredViewAsType(source, R.id.rejection_tv, "field 'rejectionTv'", TextView.class);
    target.bindTv = Utils.findRequiredViewAsType(source, R.id.bind_tv, "field 'bindTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAffirmActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.save = null;
    target.titleHead = null;
    target.orderTv = null;
    target.farmNameTv = null;
    target.receiveNumTv = null;
    target.produceNameTv = null;
    target.produceSpecificationTv = null;
    target.produceRealSpecificationTv = null;
    target.rejectionTv = null;
    target.bindTv = null;

    // backImgView is needed here because target.backImg was already set to null above.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
