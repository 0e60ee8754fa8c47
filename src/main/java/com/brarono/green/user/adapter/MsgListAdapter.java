/*
 * Binds each ReportBean to a message row. The publisher fields and the text are set, then one
 * thumbnail per image path is built in a horizontal strip. A tap on a thumbnail collects every
 * thumbnail's screen rectangle and passes the URLs with the tapped index to the hosting
 * MsgListActivity, which shows the enlarged view.
 */
package com.brarono.green.user.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarono.green.R;
import com.brarono.green.been.ReportBean;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.user.MsgListActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：发布人、时间、内容和图片；点图片在消息页上放大看
 */
public class MsgListAdapter extends SuperBaseAdapter<ReportBean> {

    private final MsgListActivity activity;

    public MsgListAdapter(Context context, List<ReportBean> data) {
        super(context, data);
        // The context must be a MsgListActivity, otherwise the cast throws ClassCastException.
        activity = (MsgListActivity) context;
    }

    @Override
    protected int getItemViewLayoutId(int position, ReportBean item) {
        return R.layout.item_msg;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean item, int position) {
        holder.setText(R.id.head_pic, ImageUploader.getImageUrl(item.getPublisher_logo()))
                .setText(R.id.tv_name, item.getPublishe())
                .setText(R.id.tv_time, item.getDt())
                .setText(R.id.tv_content, item.getRecode());
        final LinearLayout photos = holder.getView(R.id.ll_photos);
        // Rows are recycled, so thumbnails from the item last bound to this holder must be removed
        // before new ones are added.
        photos.removeAllViews();
        final List<String> urls = new ArrayList<>();
        // A null path list leaves the strip empty.
        if (item.getListUrl() != null) {
            for (String path : item.getListUrl()) {
                urls.add(ImageUploader.getImageUrl(path));
            }
        }
        for (int i = 0; i < urls.size(); i++) {
            final int index = i;
            SimpleDraweeView photo = new SimpleDraweeView(mContext);
            photo.setImageURI(urls.get(i));
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rectangles are read at click time, in child order, which matches the order
                    // of urls, so each image can be matched to where its thumbnail sits on screen.
                    List<Rect> rects = new ArrayList<>();
                    for (int k = 0; k < photos.getChildCount(); k++) {
                        Rect rect = new Rect();
                        photos.getChildAt(k).getGlobalVisibleRect(rect);
                        rects.add(rect);
                    }
                    activity.showPhotoView(urls, index, index, rects);
                }
            });
            // Width 0 with weight 1 splits the row equally among the thumbnails. The height is
            // then set to a quarter of the screen width, e.g. 1080 px wide gives 270 px.
            photos.addView(photo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ((LinearLayout.LayoutParams) photo.getLayoutParams()).height = mContext.getResources().getDisplayMetrics().widthPixels / 4;
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, ReportBean item, int position) {
        // Payload updates get no partial path and rebuild the whole row.
        convert(holder, item, position);
    }
}
