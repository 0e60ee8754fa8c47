package com.brarono.green.find.adapter;

import android.content.Context;

import com.brarono.green.R;
import com.brarono.green.been.ReportBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.c_2;

import java.util.List;

/**
 * 帖子回复列表：回复人、头像、时间和内容
 */
public class PostAdapter extends SuperBaseAdapter<ReportBean> {

    public PostAdapter(Context context, List<ReportBean> data) {
        super(context, data);
    }

    @Override
    protected int a(int position, ReportBean item) {
        return R.layout.item_post_reply;
    }

    @Override
    protected void b(c_2 holder, ReportBean item, int position) {
        holder.a(R.id.head_pic, item.getPublisher_logo())
                .a(R.id.tv_name, (CharSequence) item.getPublishe())
                .a(R.id.tv_time, (CharSequence) item.getDt())
                .a(R.id.tv_content, (CharSequence) item.getRecode());
    }

    @Override
    protected void a(c_2 holder, ReportBean item, int position) {
        b(holder, item, position);
    }
}
