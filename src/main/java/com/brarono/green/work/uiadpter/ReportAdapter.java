/*
 * Shows growth-record ReportBean entries for a RecordActivity in history_item rows. Each row has
 * text, a praise count, the farmer's avatar, name and date, a delete action, and either one video
 * cover or up to nine picture thumbnails. Image keys are turned into URLs through ImageUploader
 * and sized with the AppUtils URL helpers. Deleting is handed back to the activity through
 * delNote, and refreshItem redraws a single row by its data position.
 */
package com.brarono.green.work.uiadpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.been.ReportBean;
import com.brarono.green.been.SignInfo;
import com.brarono.green.detail.TempVideoPreviewActivity;
import com.brarono.green.find.ImageUploader;
import com.brarono.green.find.PhoViewActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.DialogUtil;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.util.ScreenUtil;
import com.brarono.green.widget.FlowLayout;
import com.brarono.green.work.story.RecordActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ReportAdapter extends SuperBaseAdapter<ReportBean> {

    private Context context;
    private SignInfo signInfo;
    /**
     * The same RecordActivity is also kept as context; this typed field is what allows the delNote
     * call.
     */
    private RecordActivity activity;

    public ReportAdapter(RecordActivity context, List<ReportBean> mData) {
        super(context, mData);
        this.activity = context;
        this.context = context;
        signInfo = DataSupport.findFirst(SignInfo.class);
    }

    @Override
    protected int getItemViewLayoutId(int position, ReportBean item) {
        return getLayoutId(position, item);
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, ReportBean item, int position) {
        onItemBound(holder, item, position);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean item, int position) {
        fillItem(holder, item, position);
    }

    protected void fillItem(BaseViewHolder holder, final ReportBean item, final int position) {
        // The praise count shows only when positive, e.g. 5 gives "5" and 0 gives an empty label.
        // The avatar gets a 100 by 100 fill URL built from the farmer logo key.
        holder
                .setText(R.id.tv_content, item.getRecode())
                .setText(R.id.tv_praise, item.getGoodcount() > 0 ? (item.getGoodcount() + "") : "")
                .setText(R.id.head_pic, AppUtils.getFillImageUrl(ImageUploader.getInstance(activity).getImageUrl(item.getFarmerLogo()), 100, 100));
        holder.setText(R.id.tv_name, item.getFarmerName());
        try {
            holder.setText(R.id.tv_time, item.getDt());
        } catch (Exception e) {
        }


        //删除
        holder.setVisible(R.id.tv_del, true);
        holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Labels and listeners go in matching order: null with "取消" and the delete
                    // listener with "确定". Confirming passes the position captured at bind time and
                    // the record id to activity.delNote.
                    DialogUtil.getInstance().showTwoButtonDialog(context,
                            "确认删除此成长记录？", "", "取消", "确定",
                            null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.delNote(position, item.getRid());
                                }
                            });
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });

        FlowLayout flayout = (FlowLayout) holder.getView(R.id.flayout);

        // Image type 1 means one video: the flow layout is emptied, the cover and play icon are
        // shown, and the cover gets a 400 by 225 padded URL from the logo key. Any other type
        // hides both and shows pictures instead.
        if (item.getImageType() == 1) {
            //一个视频
            flayout.removeAllViews();
            holder.setVisible(R.id.video_pic, true);
            holder.setVisible(R.id.iv_play, true);
            holder.setText(R.id.video_pic, AppUtils.getPadImageUrl(ImageUploader.getInstance(activity).getImageUrl(item.getLogo()), 400, 225, "666666"));
            // The video URL is resolved at bind time. The preview gets it as url, and it gets the
            // raw logo key, not a resolved URL, as img.
            final String videoUrl = ImageUploader.getInstance(activity).getImageUrl(item.getAudioUrl());
            holder.setOnClickListener(R.id.video_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TempVideoPreviewActivity.class);
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("img", item.getLogo());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.setVisible(R.id.video_pic, false);
            holder.setVisible(R.id.iv_play, false);
            flayout.removeAllViews();
            // One 80dp square params object with 6dp top and right margins is shared by all the
            // thumbnails of the row.
            RecyclerView.LayoutParams imparam = new RecyclerView.LayoutParams(ScreenUtil.getInstance().dpToPx(context, 80), ScreenUtil.getInstance().dpToPx(context, 80));
            imparam.setMargins(0, ScreenUtil.getInstance().dpToPx(context, 6), ScreenUtil.getInstance().dpToPx(context, 6), 0);
            if (item.getListUrl() != null && item.getListUrl().size() > 0) {
                final ArrayList<String> imageUrls = new ArrayList<>();
                final List<SimpleDraweeView> imageViews = new ArrayList<>();
                // at most nine pictures are shown
                int imageSize;
                // Caps thumbnails at nine: 12 URLs show the first 9, and imageUrls holds the same
                // 9, so tap indexes line up.
                if (item.getListUrl().size() > 9) {
                    imageSize = 9;
                } else {
                    imageSize = item.getListUrl().size();
                }
                for (int i = 0; i < imageSize; i++) {
                    final SimpleDraweeView iv = new SimpleDraweeView(context);
                    imageViews.add(iv);
                    // The tag holds the thumbnail's index, which is read back on tap as the
                    // starting index for PhoViewActivity.
                    iv.setTag(i);
                    imageUrls.add(ImageUploader.getInstance(activity).getImageUrl(item.getListUrl().get(i)));
                    int thumbWidth = 100;
                    int thumbHeight = 100;
                    ImageUtils.loadImageWithHierarchy(iv,
                            AppUtils.getRoundedImageUrl(ImageUploader.getInstance(activity).getImageUrl(item.getListUrl().get(i)), thumbWidth, thumbHeight, 1),
                            R.drawable.defal_pro);
                    flayout.addView(iv, imparam);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                Intent intent = new Intent(context, PhoViewActivity.class);
                                // All resolved URLs of the row go along as data, so the viewer can
                                // page through them starting from the tapped one.
                                intent.putExtra("data", imageUrls);
                                intent.putExtra("index", ((Integer) iv.getTag()).intValue());
                                context.startActivity(intent);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            } else {
                flayout.removeAllViews();
            }
        }

    }

    public void refreshItem(int position) {
        // Data position plus header count plus one, e.g. position 0 with no headers gives 1, sent
        // with payload 1.
        notifyItemChanged(position + getHeaderViewCount() + 1, 1);
    }


    protected int getLayoutId(int position, ReportBean item) {
        return R.layout.history_item;
    }

    protected void onItemBound(BaseViewHolder holder, ReportBean reportBean, int position) {

    }
}
