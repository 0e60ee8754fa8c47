/*
 * Connects FarmProPassActivity to its layout by finding each view by id, casting it and storing it
 * in the matching activity field. Clicks on the back image are routed to the activity's onClick.
 * unbind reverses this by clearing every field and the click listener, and it can run only once
 * per binding.
 */
package com.brarono.green.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class FarmProPassActivity_ViewBinding implements Unbinder {
  private FarmProPassActivity target;

  private View backClickView;

  @UiThread
  public FarmProPassActivity_ViewBinding(FarmProPassActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmProPassActivity_ViewBinding(final FarmProPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and method, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    // Kept so that unbind can remove the listener.
    backClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so one burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
    target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'rcyView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmProPassActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.save = null;
    target.titleHead = null;
    target.rcyView = null;

    // Removing the listener releases its reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
