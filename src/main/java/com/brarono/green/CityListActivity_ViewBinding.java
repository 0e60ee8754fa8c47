/*
 * Wires the activity's list, index bar and title fields and its back button by view id, and clears
 * them again in unbind. The one-argument constructor looks the views up in the window's decor
 * view, so setContentView must have run before binding.
 */
package com.brarono.green;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.widget.BladeView;
import com.brarono.green.widget.PinnedHeaderListView;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  private View backImgView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PinnedHeaderListView.class);
    target.mBladeView = Utils.findRequiredViewAsType(source, R.id.blade_view, "field 'mBladeView'", BladeView.class);
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    // The back image has no field in the activity; the view is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    // The debouncing listener drops taps that follow too quickly before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBladeView = null;
    target.commonTitleText = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
