/*
 * Binds each reply in a post's reply list to one shared row layout, setting four text fields from
 * the reply's fields. There is only one view type, and a partial refresh with payloads simply
 * rebinds the whole row.
 */
package com.brarono.green.find.adapter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.ReportBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 帖子回复列表：回复人、头像、时间和内容
 */
public class PostAdapter extends SuperBaseAdapter<ReportBean> {

    public PostAdapter(Context context, List<ReportBean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, ReportBean item) {
        // Every position uses the same layout.
        return R.layout.item_post_reply;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean item, int position) {
        holder.setText(R.id.head_pic, item.getPublisher_logo())
                .setText(R.id.tv_name, item.getPublishe())
                .setText(R.id.tv_time, item.getDt())
                .setText(R.id.tv_content, item.getRecode());
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, ReportBean item, int position) {
        // Payload updates are not handled separately; the full bind runs instead.
        convert(holder, item, position);
    }
}
