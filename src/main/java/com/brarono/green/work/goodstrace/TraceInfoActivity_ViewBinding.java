/*
 * Fills each @BindView field of TraceInfoActivity with the view of the same id and wires the back,
 * refuse and sign buttons to TraceInfoActivity.onClick(View). The one-argument constructor
 * searches the activity's decor view, so it must run after setContentView; the two-argument
 * constructor accepts any root view. Each click passes the tapped view through, which is how the
 * switch in onClick tells the three buttons apart. unbind nulls all 19 fields and removes the
 * three listeners, and a second call throws.
 */
package com.brarono.green.work.goodstrace;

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

public class TraceInfoActivity_ViewBinding implements Unbinder {
  private TraceInfoActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View refuseView;

  private View okView;

  @UiThread
  public TraceInfoActivity_ViewBinding(TraceInfoActivity target) {
    // Searching from the decor view covers the whole window content, including the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraceInfoActivity_ViewBinding(final TraceInfoActivity target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each clickable view: the view is found, cast into its
    // field, stored for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap on back runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
    target.tvSolveTime = Utils.findRequiredViewAsType(source, R.id.tv_solve_time, "field 'tvSolveTime'", TextView.class);
    target.tvReciveTime = Utils.findRequiredViewAsType(source, R.id.tv_recive_time, "field 'tvReciveTime'", TextView.class);
    target.llRecive = Utils.findRequiredViewAsType(source, R.id.ll_recive, "field 'llRecive'", LinearLayout.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.tvBraceletIds = Utils.findRequiredViewAsType(source, R.id.tv_bracelet_ids, "field 'tvBraceletIds'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFname = Utils.findRequiredViewAsType(source, R.id.tv_fname, "field 'tvFname'", TextView.class);
    target.tvGname = Utils.findRequiredViewAsType(source, R.id.tv_gname, "field 'tvGname'", TextView.class);
    target.tvGtype = Utils.findRequiredViewAsType(source, R.id.tv_gtype, "field 'tvGtype'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    refuseView = view;
    // With debouncing, a quick double tap on refuse opens the reason dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    // With debouncing, a quick double tap on the sign button opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReciveTitle = Utils.findRequiredViewAsType(source, R.id.tv_recive_title, "field 'tvReciveTitle'", TextView.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.llSolve = Utils.findRequiredViewAsType(source, R.id.ll_solve, "field 'llSolve'", LinearLayout.class);
    target.llBtns = Utils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw instead of touching the activity
    // again.
    this.target = null;

    target.backImg = null;
    target.commonTitleText = null;
    target.tvSolveTime = null;
    target.tvReciveTime = null;
    target.llRecive = null;
    target.tvRefuseReason = null;
    target.tvBraceletIds = null;
    target.tvPhone = null;
    target.tvFname = null;
    target.tvGname = null;
    target.tvGtype = null;
    target.tvSaleType = null;
    target.tvSaleNum = null;
    target.btnRefuse = null;
    target.tvOk = null;
    target.tvReciveTitle = null;
    target.llRefuse = null;
    target.llSolve = null;
    target.llBtns = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    backView.setOnClickListener(null);
    backView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
