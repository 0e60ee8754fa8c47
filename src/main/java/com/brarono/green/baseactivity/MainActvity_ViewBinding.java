/*
 * Binds MainActvity's two view fields by looking up their ids under a root view, which is the
 * window's decor view when none is given. unbind sets those fields to null and drops the target. A
 * second unbind therefore throws IllegalStateException.
 */
package com.brarono.green.baseactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.brarono.green.R;

public class MainActvity_ViewBinding implements Unbinder {
  private MainActvity target;

  @UiThread
  public MainActvity_ViewBinding(MainActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActvity_ViewBinding(MainActvity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // the wrong view type, so the layout must contain both views.
    target.frChange = Utils.findRequiredViewAsType(source, R.id.fr_change, "field 'frChange'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.frChange = null;
    target.tablayout = null;
  }
}
