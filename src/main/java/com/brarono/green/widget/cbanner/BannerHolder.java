/*
 * Shows one banner ad page as an image. createView builds a Fresco SimpleDraweeView with a
 * placeholder and a stretch-to-fill scale, and updateView loads the ad's image address into that
 * same view.
 */
package com.brarono.green.widget.cbanner;

import android.content.Context;
import android.view.View;

import com.brarono.green.R;
import com.brarono.green.been.AdverBean;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 广告图页：整页显示 AdverBean 的图片
 */
public class BannerHolder implements Holder<AdverBean> {
    /**
     * Set only by createView, so updateView has to follow createView on the same holder.
     */
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        // FIT_XY stretches the image to fill the page whatever its aspect ratio; the placeholder
        // drawable shows until the image loads.
        imageView.setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources())
                .setPlaceholderImage(R.drawable.default_pic)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .build());
        return imageView;
    }

    @Override
    public void updateView(Context context, int position, AdverBean data) {
        imageView.setImageURI(data.getAdvUrl());
    }
}
