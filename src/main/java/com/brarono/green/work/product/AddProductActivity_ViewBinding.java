/*
 * Binds the view with id tv_merchant_area into the activity's tvMerchantArea field and clears that
 * field again on unbind. The one-argument constructor searches under the window's decor view, so
 * the layout must already be set.
 */
package com.brarono.green.work.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class AddProductActivity_ViewBinding implements Unbinder {
  private AddProductActivity target;

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProductActivity_ViewBinding(AddProductActivity target, View source) {
    this.target = target;

    target.tvMerchantArea = Utils.findRequiredViewAsType(source, R.id.tv_merchant_area, "field 'tvMerchantArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProductActivity target = this.target;
    // The first unbind nulls target, so calling unbind a second time throws instead of clearing
    // fields on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantArea = null;
  }
}
