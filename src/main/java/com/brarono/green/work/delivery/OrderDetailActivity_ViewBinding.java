/*
 * Connects an OrderDetailActivity to its layout by looking up each view by id and storing it in
 * the matching activity field, and sends back-image clicks to the activity's onClick(View). The
 * one-argument constructor searches the activity's window and hands off to the two-argument
 * constructor, which does all the lookups. unbind reverses this: it nulls every field and detaches
 * the click listener. unbind must run once after construction, and a second call throws.
 */
package com.brarono.green.work.delivery;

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
import com.brarono.green.widget.FlowLayout;
import com.brarono.green.widget.ScrollListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it to null, and that null is what marks
     * the bindings as already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Kept apart from target.backImg so unbind can still reach the view to detach its listener
     * after the activity's field has been nulled.
     */
    private View backImgView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The decor view is the root of the activity's whole window hierarchy. setContentView must
        // already have run, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id. The description string names
        // both the field and the click method so the error points at what is missing.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        // castView fails with an error naming the field if the view found is not an ImageView.
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        backImgView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the activity can tell which view was
                // clicked.
                target.onClick(v);
            }
        });
        // Each findRequiredViewAsType combines lookup and type check. If any id is missing or has
        // the wrong type, construction stops at that line and later fields stay unassigned.
        target.commonTitleText = Utils.findRequiredViewAsType(source, R.id.common_title_text, "field 'commonTitleText'", TextView.class);
        target.tvFarmTitle = Utils.findRequiredViewAsType(source, R.id.tv_farm_title, "field 'tvFarmTitle'", TextView.class);
        target.tvGTitle = Utils.findRequiredViewAsType(source, R.id.tv_g_title, "field 'tvGTitle'", TextView.class);
        target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The layout must declare these ids with the project's own FlowLayout and ScrollListView
        // widgets, or the type check fails.
        target.ivFlow = Utils.findRequiredViewAsType(source, R.id.iv_flow, "field 'ivFlow'", FlowLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ScrollListView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.titleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'titleHead'", RelativeLayout.class);
        target.tvPostname = Utils.findRequiredViewAsType(source, R.id.tv_postname, "field 'tvPostname'", TextView.class);
        target.tvPostno = Utils.findRequiredViewAsType(source, R.id.tv_postno, "field 'tvPostno'", TextView.class);
        target.tvPosttime = Utils.findRequiredViewAsType(source, R.id.tv_posttime, "field 'tvPosttime'", TextView.class);
        target.tvPostrecivetime = Utils.findRequiredViewAsType(source, R.id.tv_postrecivetime, "field 'tvPostrecivetime'", TextView.class);
        target.tvFarmPhone = Utils.findRequiredViewAsType(source, R.id.tv_farm_phone, "field 'tvFarmPhone'", TextView.class);
        target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled on the
        // next lines.
        OrderDetailActivity target = this.target;
        // Guards against a double unbind. The first call leaves target null, so a repeat fails
        // here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbind.
        target.backImg = null;
        target.commonTitleText = null;
        target.tvFarmTitle = null;
        target.tvGTitle = null;
        target.tvSaleType = null;
        target.tvTotal = null;
        target.tvTimeTitle = null;
        target.tvTime = null;
        target.tvOrderNo = null;
        target.tvNameTitle = null;
        target.tvName = null;
        target.tvAddressTitle = null;
        target.tvAddress = null;
        target.ivFlow = null;
        target.listView = null;
        target.tvRight = null;
        target.imgAdd = null;
        target.imgShare = null;
        target.save = null;
        target.titleHead = null;
        target.tvPostname = null;
        target.tvPostno = null;
        target.tvPosttime = null;
        target.tvPostrecivetime = null;
        target.tvFarmPhone = null;
        target.tvKind = null;

        // The view still holds the anonymous listener, which captures the activity. Clearing it
        // removes that reference, and nulling backImgView makes a later use fail fast.
        backImgView.setOnClickListener(null);
        backImgView = null;
    }
}
