/*
 * Binds the farmer picker's header views and grid from the given root, which defaults to the
 * window's decor view. Clicks on back_img and save both go to the same onclick(View), which tells
 * them apart by id. Views are looked up once in the constructor, and missing ids throw there.
 * unbind nulls every field, detaches both listeners and may run only once.
 */
package com.brarono.green.work.huodong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class FarmerselectActivity_ViewBinding implements Unbinder {
  private FarmerselectActivity target;

  /**
   * Both clickable views are kept apart from the target's fields so their listeners can be removed
   * after those fields are nulled.
   */
  private View backImgView;

  private View saveView;

  @UiThread
  public FarmerselectActivity_ViewBinding(FarmerselectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerselectActivity_ViewBinding(final FarmerselectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onclick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, since onclick switches on its id.
        target.onclick(v);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // Reuses the view local: the second clickable view goes through the same find, cast and
    // listener steps as back_img.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onclick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.rcview = Utils.findRequiredViewAsType(source, R.id.rcview, "field 'rcview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerselectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws at the check above.
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvRight = null;
    target.imgAdd = null;
    target.imgShare = null;
    target.save = null;
    target.rcview = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
