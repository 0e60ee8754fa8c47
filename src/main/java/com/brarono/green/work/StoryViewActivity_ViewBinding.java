/*
 * Binds StoryViewActivity's header views and its back-button click. The constructor finds four
 * views under the source view, stores them in the activity's fields, and routes back-image clicks
 * to onClick. unbind undoes all of this and may run only once.
 */
package com.brarono.green.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class StoryViewActivity_ViewBinding implements Unbinder {
  private StoryViewActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View viewBackImg;

  @UiThread
  public StoryViewActivity_ViewBinding(StoryViewActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryViewActivity_ViewBinding(final StoryViewActivity target, View source) {
    this.target = target;

    View view;
    // If back_img is missing from the layout, this throws an exception naming the field and method
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // The debouncing listener collapses rapid repeated taps into one onClick, which here receives
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flow_view, "field 'flowView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryViewActivity target = this.target;
    // A second unbind is rejected because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.flowView = null;

    // Detaching the listener drops the inner class's reference to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
