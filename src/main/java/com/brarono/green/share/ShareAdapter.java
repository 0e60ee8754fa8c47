/*
 * Binds ShareItem rows for a SuperBaseAdapter list of share buttons. Every row uses gv_item_social
 * and shows the item's icon resource and the string behind its titleRes. The context is kept to
 * resolve that string, and payload updates change nothing.
 */
package com.brarono.green.share;

import android.content.Context;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 分享按钮
 */

public class ShareAdapter extends SuperBaseAdapter<ShareItem>{

    private Context context;
    public ShareAdapter(Context context,List datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int i, ShareItem shareItem) {
        return R.layout.gv_item_social;

    }

    @Override
    protected void convertPayloads(BaseViewHolder c, ShareItem shareItem, int i) {

    }

    @Override
    protected void convert(BaseViewHolder holder, ShareItem item, int i) {
        holder.setImageResource(R.id.item_img, item.iconRes);
        holder.setText(R.id.item_text, context.getString(item.titleRes));
    }
}
