/*
 * Looks up the header back button, title text, tab strip and pager of a ProductListActivity,
 * assigns them to its fields and routes back-button taps to the activity's onClick. Clicks go
 * through a debouncing listener, so a rapid second tap is ignored. The back view is kept
 * separately so unbind can detach its listener after the fields are cleared.
 */
package com.brarono.green.work.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brarono.green.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View backView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // This form searches from the window's decor view, so every id must already be in the content
    // view when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once as a plain View and serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tabs = null;
    target.pager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
