/*
 * Binds farm entries into draft_list_item rows, showing the name, the detailed address, the submit
 * time and the logo. The delete button and the tag row are always hidden. When farmMode is set,
 * each row also shows a produce bar with two links. One opens AddProductActivity with the farm's
 * area, name and farmer details. The other opens FarmProPassActivity for that farmer. Payload
 * binds reach only the empty bindExtra.
 */
package com.brarono.green.work.uiadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.been.MerListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.work.FarmProPassActivity;
import com.brarono.green.work.product.AddProductActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class FarmListAdapter extends SuperBaseAdapter {
    private Context context;
    private Fragment fragment;
    private SignInfo signInfo;
    private boolean farmMode;

    /**
     * The fragment must already be attached, because its activity and context are read here, once.
     * farmMode stays fixed for the adapter's life.
     */
    public FarmListAdapter(Fragment fragment, List<MerListItem> list, boolean farmMode) {
        super(fragment.getActivity(), list);
        this.context = fragment.getContext();
        signInfo = DataSupport.findFirst(SignInfo.class);
        this.farmMode = farmMode;
    }

    @Override
    protected int getItemViewLayoutId(int i, Object o) {
        return getLayoutId(i, (MerListItem) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder c2, Object o, int i) {
        bindExtra(c2, (MerListItem) o, i);
    }

    @Override
    protected void convert(BaseViewHolder c2, Object o, int i) {
        bindFarm(c2, (MerListItem) o, i);
    }

    /**
     * The listeners are created on every bind and capture the item passed in. A recycled row
     * therefore acts on the item it was most recently bound to.
     */
    protected void bindFarm(BaseViewHolder holder, final MerListItem item, final int position) {
        holder.setText(R.id.rec_title, item.getName());
        holder.setText(R.id.rec_point_title, item.getDetailAddr());
        holder.setText(R.id.tv_time, "提交时间: " + item.getOperateTime());
        holder.setVisible(R.id.btn_del, false);
        holder.setVisible(R.id.ll_tag, false);
        if (farmMode) {
            holder.setVisible(R.id.farm_produce_ll, true);
            holder.setOnClickListener(R.id.farm_add_produce_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra keys and values must match what AddProductActivity reads. isPass
                    // is always sent as true from this list.
                    Intent i = new Intent(context, AddProductActivity.class);
                    i.putExtra("isPass", true);
                    i.putExtra("areaName", item.getDetailAddr());
                    i.putExtra("areaId", item.getAreaId());
                    i.putExtra("name", item.getName());
                    i.putExtra("farmerId", item.getFarmerId());
                    i.putExtra("farmerType", item.getFarmerType());
                    context.startActivity(i);
                    // The cast assumes the fragment's context is an Activity. The same assumption
                    // holds for the other link.
                    AppUtils.openPageTransition((Activity) context);
                }
            });
            holder.setOnClickListener(R.id.farm_all_produce_tv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, FarmProPassActivity.class);
                    i.putExtra("farmId", item.getFarmerId());
                    context.startActivity(i);
                    AppUtils.openPageTransition((Activity) context);
                }
            });
        } else {
            // The produce bar is hidden explicitly so that a reused holder never shows links when
            // farmMode is off.
            holder.setVisible(R.id.farm_produce_ll, false);
        }
        // An empty or null logo skips the image request and clears any previous image. The image
        // view is shown either way.
        SimpleDraweeView img = (SimpleDraweeView) holder.getView(R.id.farm_head_img);
        if (!TextUtils.isEmpty(item.getLogo())) {
            ImageUploader.getInstance(context);
            ImageUtils.loadImage(img, ImageUploader.getImageUrl(item.getLogo()));
        } else {
            img.setImageURI((Uri) null);
        }
        holder.setVisible(R.id.farm_head_img, true);
    }

    /**
     * The offset adds the header count plus one more position ahead of the data. For example, with
     * 2 headers, list item 3 is notified at adapter position 6. The payload 1 marks the change as
     * partial.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    /**
     * All rows use the single draft_list_item layout.
     */
    protected int getLayoutId(int index, MerListItem item) {
        return R.layout.draft_list_item;
    }

    protected void bindExtra(BaseViewHolder holder, MerListItem data, int index) {

    }
}
