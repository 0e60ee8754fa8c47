/*
 * Pager adapter in which each page is a full-size zoomable PhotoDraweeView loading one URL from
 * its own list copy.
 */
package com.brarono.green.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brarono.green.R;
import com.brarono.green.util.ImageUtils;
import com.brarono.green.widget.photodraweeview.PhotoDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：每页一张可缩放的图片
 */
public class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoPagerAdapter.PhotoHolder> {

    private final Context context;
    /**
     * The adapter keeps its own list, so later changes to the caller's list have no effect until
     * setData.
     */
    private final List<String> urls = new ArrayList<>();

    public PhotoPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls.addAll(urls);
    }

    /**
     * Replaces the whole list and redraws every page. A null argument throws from addAll.
     */
    public void setData(List<String> data) {
        urls.clear();
        urls.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoDraweeView view = new PhotoDraweeView(context);
        // MATCH_PARENT on both axes makes each page fill the pager.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoHolder holder, int position) {
        // Hands the URL to ImageUtils together with the drawable mr_pic.
        ImageUtils.loadPhotoImage((PhotoDraweeView) holder.itemView, urls.get(position), R.drawable.mr_pic);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoHolder(PhotoDraweeView itemView) {
            super(itemView);
        }
    }
}
