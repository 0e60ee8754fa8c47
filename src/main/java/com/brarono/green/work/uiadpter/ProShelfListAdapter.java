/*
 * Binds products into shelf-management rows and turns the btn_del button into an on/off-shelf
 * toggle. Sale status "0" shows "off shelf" with an "up" button, and any other status shows "on
 * sale" with a "down" button. Tapping the button opens a two-button confirm dialog. Confirming
 * calls shelfCallback.doUp with the item's gid and the target status, "1" or "0". The adapter
 * leaves the item unchanged, and updating the list is up to the callback's owner. Full binds use
 * bindProItem, and payload binds use bindProItemCompact.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.view.View;

import com.brarono.green.R;
import com.brarono.green.UpListener;
import com.brarono.green.been.ProListItem;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.DialogUtil;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ProShelfListAdapter extends SuperBaseAdapter {
    private Context context;
    private UpListener shelfCallback;
    private SignInfo signInfo;

    /**
     * shelfCallback must not be null, because every confirm calls it with no check.
     */
    public ProShelfListAdapter(Context context, List<ProListItem> list,UpListener shelfCallback) {
        super(context, list);
        this.shelfCallback=shelfCallback;
        this.context = context;
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    @Override
    protected int getItemViewLayoutId(int i, Object o) {
        return getLayoutId(i, (ProListItem) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder c2, Object o, int i) {
        bindProItemCompact(c2, (ProListItem) o, i);
    }

    @Override
    protected void convert(BaseViewHolder c2, Object o, int i) {
        bindProItem(c2, (ProListItem) o, i);
    }

    /**
     * This is the full bind. Beyond the compact bind, it also sets the sold count and the
     * physical, service and presale badges.
     */
    protected void bindProItem(BaseViewHolder holder, final ProListItem item, final int position) {
        holder.setText(R.id.rec_title, item.getName());
        holder.setText(R.id.tv_farm, "帮扶农户:" + item.getFarmer_name());
        holder.setVisible(R.id.btn_del, true);
        holder.setVisible(R.id.tv_edit, false);
        holder.setVisible(R.id.tv_time, false);
        holder.setText(R.id.tv_inv, "现货库存: " + item.getInventory());
        holder.setText(R.id.tv_num, "预售库存: " + item.getNumber());
        holder.setText(R.id.tv_price, "销售价格: " + item.getPrice());
        holder.setText(R.id.already_sale_tv, "已售出: " + item.getBeenSoldNum());
        if (item.getGoodsType() == 0) {
            holder.setVisible(R.id.tv_entity, true);
            holder.setVisible(R.id.tv_service, false);
            if ("0".equals(item.getInventory())) {
                holder.setVisible(R.id.tv_presell, true);
            } else {
                holder.setVisible(R.id.tv_presell, false);
            }
        } else {
            holder.setVisible(R.id.tv_presell, false);
            holder.setVisible(R.id.tv_entity, false);
            holder.setVisible(R.id.tv_service, true);
        }
        // The button label and the dialog text follow the sale status. For item "Rice" with status
        // "0", the button reads "up" and the message asks to confirm putting Rice on the shelf.
        // The sale status must not be null, because equals is called on it.
        String message = "";
        if (item.getSaleStatus().equals("0")) {
            holder.setText(R.id.rec_status, "已下架");
            holder.setText(R.id.btn_del, "上架");
            message = "确定上架"+item.getName()+"？";
        } else {
            holder.setText(R.id.rec_status, "上架中");
            holder.setText(R.id.btn_del, "下架");
            message = "确定下架"+item.getName()+"？";
        }
        // The message is copied into a final local because the anonymous listener can only capture
        // effectively final variables.
        final String confirmMessage = message;
        holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm handler reads item.getSaleStatus() again when it is tapped, rather
                // than reusing the value seen at bind time.
                DialogUtil.getInstance().showTwoButtonDialog(context, "提示", confirmMessage, "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // sale status "0" is off the shelf: put it up, otherwise take it down
                        if (item.getSaleStatus().equals("0")) {
                            shelfCallback.doUp(item.getGid(),"1");
                        } else {
                            shelfCallback.doUp(item.getGid(), "0");
                        }

                    }
                }, null);
            }
        });
    }

    /**
     * This is the payload bind. It leaves the sold count and the type and presale badges as the
     * last full bind set them, so a change to those fields needs a full rebind.
     */
    protected void bindProItemCompact(BaseViewHolder holder, final ProListItem item, final int position) {
        holder.setText(R.id.rec_title, item.getName());
        holder.setText(R.id.tv_farm, "帮扶农户:" + item.getFarmer_name());
        holder.setVisible(R.id.btn_del, true);
        holder.setVisible(R.id.tv_edit, false);
        holder.setVisible(R.id.tv_time, false);
        holder.setText(R.id.tv_inv, "现货库存: " + item.getInventory());
        holder.setText(R.id.tv_num, "预售库存: " + item.getNumber());
        holder.setText(R.id.tv_price, "销售价格: " + item.getPrice());
        String message = "";
        if (item.getSaleStatus().equals("0")) {
            holder.setText(R.id.rec_status, "已下架");
            holder.setText(R.id.btn_del, "上架");
            message = "确定上架"+item.getName()+"？";
        } else {
            holder.setText(R.id.rec_status, "上架中");
            holder.setText(R.id.btn_del, "下架");
            message = "确定下架"+item.getName()+"？";
        }
        final String confirmMessage = message;
        holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.getInstance().showTwoButtonDialog(context, "提示", confirmMessage, "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The mapping matches the full bind: status "0" requests "1", and any
                        // other status requests "0".
                        if (item.getSaleStatus().equals("0")) {
                            shelfCallback.doUp(item.getGid(),"1");
                        } else {
                            shelfCallback.doUp(item.getGid(), "0");
                        }

                    }
                }, null);
            }
        });
    }


    /**
     * The position is the index plus the header count plus one, passed with payload 1. It is meant
     * for status changes after doUp completes.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }

    /**
     * Every row uses the same pro_draft_list_item layout.
     */
    protected int getLayoutId(int index, ProListItem item) {
        return R.layout.pro_draft_list_item;
    }

}
