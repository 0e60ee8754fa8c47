/*
 * Binds each delivery goods row of an order into one layout: full binds go through convert to
 * bindGoods, and payload binds go through convertPayloads to bindExtra, which is empty. bindGoods
 * fills in the name, the formatted price, the quantity and the logo address. Only the row at
 * position 0 shows the farmer name as a title, together with a divider.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.DeliveryGoods;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.util.AppUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class DeliveryGoodsAdapter extends SuperBaseAdapter {
    private List<DeliveryGoods> goodsList;
    private final Context context;
    private int lastPosition = -1;

    public DeliveryGoodsAdapter(Context context, List list) {
        super(context, list);
        this.goodsList = list;
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int i, Object o) {
        return getLayoutId(i, (DeliveryGoods) o);
    }

    @Override
    protected void convertPayloads(BaseViewHolder c2, Object o, int i) {
        bindExtra(c2, (DeliveryGoods) o, i);
    }

    @Override
    protected void convert(BaseViewHolder c2, Object o, int i) {
        bindGoods(c2, (DeliveryGoods) o, i);
    }

    /**
     * The price is formatted through the rmb string resource. The quantity text is its label
     * followed by the number. The logo path is turned into an address by ImageUploader and passed
     * to AppUtils.getFillImageUrl with 100 and 100.
     */
    protected void bindGoods(BaseViewHolder holder, DeliveryGoods item, int position) {
        holder.setText(R.id.tv_name, item.getGoodsName())
                .setText(R.id.tv_content, "")
                .setText(R.id.tv_price, context.getString(R.string.rmb, item.getGoodsPrice()))
                .setText(R.id.tx_num, "数量：" + item.getGoodsNumber())
                .setText(R.id.head_pic, AppUtils.getFillImageUrl(ImageUploader.getImageUrl(item.getGoodsLogo()), 100, 100));
        // only the first item shows the farmer title and divider
        if (position == 0) {
            holder.setVisible(R.id.tv_title, true).setVisible(R.id.v_line, true).setText(R.id.tv_title, item.getFarmerName());
        } else {
            // Both views are hidden explicitly because holders are reused. A holder last bound at
            // position 0 would otherwise keep its title and divider when it is rebound further
            // down the list.
            holder.setVisible(R.id.tv_title, false).setVisible(R.id.v_line, false);
        }
    }

    /**
     * The layout is the same for every index and item. The method is protected, so a subclass can
     * pick a different layout for each row.
     */
    protected int getLayoutId(int index, DeliveryGoods goods) {
        return R.layout.ordercart_item;
    }

    /**
     * With this body empty, a payload rebind leaves the row exactly as the last full bind left it.
     */
    protected void bindExtra(BaseViewHolder holder, DeliveryGoods data, int index) {

    }
}
