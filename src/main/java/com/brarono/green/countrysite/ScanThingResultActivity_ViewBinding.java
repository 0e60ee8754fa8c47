/*
 * Fills the ten annotated view fields of ScanThingResultActivity from views under a source view.
 * Taps on the back image, the rescan button and the receive button all go to the activity's
 * onClick(View), which tells them apart by view id. Each of these three views is looked up once,
 * cast into its field and given a debouncing listener, and a reference is kept so unbind can
 * remove that listener. unbind nulls every field and throws if it is called a second time.
 */
package com.brarono.green.countrysite;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarono.green.R;

public class ScanThingResultActivity_ViewBinding implements Unbinder {
  private ScanThingResultActivity target;

  /**
   * This and the two fields below are read only by unbind, to detach the click listeners.
   */
  private View viewBackImg;

  private View viewBtnRescan;

  private View viewBtnRecieve;

  @UiThread
  public ScanThingResultActivity_ViewBinding(ScanThingResultActivity target) {
    // With the decor view as source, every bound id must be present in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanThingResultActivity_ViewBinding(final ScanThingResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the backImg field and the click listener; the description string
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on view.getId() can tell the
        // three ids apart.
        target.onClick(p0);
      }
    });
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rescan, "field 'btnRescan' and method 'onClick'");
    target.btnRescan = Utils.castView(view, R.id.btn_rescan, "field 'btnRescan'", Button.class);
    viewBtnRescan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recieve, "field 'btnRecieve' and method 'onClick'");
    target.btnRecieve = Utils.castView(view, R.id.btn_recieve, "field 'btnRecieve'", Button.class);
    viewBtnRecieve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups are required ones, so an id missing from the layout or a view of the wrong
    // type makes binding fail at once, not later when the field is used.
    target.tvGname = Utils.findRequiredViewAsType(source, R.id.tv_gname, "field 'tvGname'", TextView.class);
    target.tvBname = Utils.findRequiredViewAsType(source, R.id.tv_bname, "field 'tvBname'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanThingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated call fails the null check above.
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.btnRescan = null;
    target.btnRecieve = null;
    target.tvGname = null;
    target.tvBname = null;
    target.tvSite = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tv1 = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnRescan.setOnClickListener(null);
    viewBtnRescan = null;
    viewBtnRecieve.setOnClickListener(null);
    viewBtnRecieve = null;
  }
}
