package com.brarono.green.share;

import android.content.Context;

import com.brarono.green.R;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.c_2;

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

    /**
     * Every item uses the same layout, whatever its position.
     */
    @Override
    protected int a(int i, ShareItem shareItem) {
        return R.layout.gv_item_social;

    }

    @Override
    protected void a(c_2 c, ShareItem shareItem, int i) {

    }

    /**
     * titleRes must be a real string id, since getString resolves it here.
     */
    @Override
    protected void b(c_2 holder, ShareItem item, int i) {
        holder.d(R.id.item_img, item.iconRes);
        holder.a(R.id.item_text, (CharSequence) context.getString(item.titleRes));
    }
}
