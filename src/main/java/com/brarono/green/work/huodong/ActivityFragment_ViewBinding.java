package com.brarono.green.work.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * Binds the fragment's recycler view from the inflated fragment view. There are no listeners, so
 * unbind() only clears the field.
 */
public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment fragment;

  @UiThread
  public ActivityFragment_ViewBinding(ActivityFragment fragment, View source) {
    this.fragment = fragment;

    fragment.activityManageSrv = Utils.findRequiredViewAsType(source, R.id.activity_manage_srv, "field 'activityManageSrv'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment fragment = this.fragment;
    // A second unbind() throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.activityManageSrv = null;
  }
}
