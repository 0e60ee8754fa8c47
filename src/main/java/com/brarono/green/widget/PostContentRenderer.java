/*
 * Builds a post body inside a LinearLayout from a list of PostBean entries: "string" entries
 * become styled TextViews, and "image" entries become Fresco SimpleDraweeViews, each optionally
 * followed by a caption. renderPosts first gathers every image URL in order, then clears the
 * container and adds views in list order. Each image's controller listener resizes its view to
 * full screen width once the decoded size is known. Tapping an image opens PhoViewActivity with
 * the gathered URL list and the tapped image's index, while dpToPixels and getScreenWidth supply
 * the pixel sizes.
 */
package com.brarono.green.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.brarono.green.R;
import com.brarono.green.been.PostBean;
import com.brarono.green.find.PhoViewActivity;
import com.brarono.green.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴子渲染控件
 */
public class PostContentRenderer {
    public void renderPosts(final Activity activity, final LinearLayout layoutRoot, List<PostBean> postBeans) {
        // Collected before any views are built so that every image's click handler can hand the
        // whole gallery, in post order, to the viewer.
        final ArrayList<String> imageUrls = new ArrayList<>();
        for (PostBean post : postBeans) {
            if (post.getType().equals("image")) {
                imageUrls.add(post.getContent());
            }
        }
        // Removes views from any earlier render, so calling this again replaces the content rather
        // than appending to it.
        layoutRoot.removeAllViews();

        // Images and text both get 5dp top and bottom margins. Each image has its own params,
        // resized in adjustImageSize once its real size is known.
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This one params object is shared by every text view and caption; nothing resizes it,
        // unlike the per-image params below.
        tvLayoutParams.setMargins(0, dpToPixels(activity, 5), 0, dpToPixels(activity, 5));

        for (final PostBean bean : postBeans) {
            // Entries whose type is neither "string" nor "image" add no view.
            if (bean.getType().equals("string")) {
                TextView tv = new TextView(activity);
                tv.setText(bean.getContent());
                tv.setTextColor(Color.parseColor("#454545"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv.setLayoutParams(tvLayoutParams);
                tv.setLineSpacing(2f, 1.2f);
                layoutRoot.addView(tv);
            } else if (bean.getType().equals("image")) {

                final SimpleDraweeView imgBanner = new SimpleDraweeView(activity);
                // Each image gets a fresh params object because adjustImageSize writes that
                // image's own width and height into it.
                final LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imgLayoutParams.setMargins(0, dpToPixels(activity, 5), 0, dpToPixels(activity, 5));

                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(activity.getResources());
                // The placeholder shows until the image arrives, and the image then fades in over
                // 300 ms. FIT_XY stretches the image to the view bounds, so the aspect ratio is
                // kept only by the height set in adjustImageSize.
                GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
                        .setPlaceholderImage(R.drawable.default_pic)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .build();

                BaseControllerListener cl = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        adjustImageSize(id, imageInfo, animatable);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        onIntermediate(id, imageInfo);
                    }

                    // Sets the width to the screen width and scales the height by the image's
                    // ratio: on a 1080 px screen an 800x600 image gives 1080*600/800 = 810 px,
                    // with integer division truncating. When imageInfo is null, the view keeps its
                    // wrap-content params.
                    public void adjustImageSize(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (imageInfo == null) {
                            return;
                        }

                        int h = imageInfo.getHeight();
                        int w = imageInfo.getWidth();
                        imgLayoutParams.width = getScreenWidth(activity);
                        imgLayoutParams.height = getScreenWidth(activity) * h / w;
                        imgBanner.setLayoutParams(imgLayoutParams);
                    }

                    public void onIntermediate(String id, ImageInfo imageInfo) {
                        super.onIntermediateImageSet(id, imageInfo);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                    }
                };

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(cl)
                        .setUri(bean.getContent())
                        .build();

                imgBanner.setController(controller);
                imgBanner.setClickable(true);
                imgBanner.setHierarchy(hierarchy);

                imgBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, PhoViewActivity.class);
                        intent.putExtra("data", imageUrls);
                        // indexOf returns the first match, so when the same URL appears twice,
                        // both images open the viewer at the first one's index.
                        intent.putExtra("index", imageUrls.indexOf(bean.getContent()));
                        activity.startActivity(intent);
                        AppUtils.openPageTransition(activity);
                    }
                });

                layoutRoot.addView(imgBanner);

                // A caption of only whitespace is skipped; otherwise the untrimmed text is shown,
                // padded 10 dp on the sides and bottom.
                if (bean.getDescription() != null && !TextUtils.isEmpty(bean.getDescription().trim())) {
                    TextView tv = new TextView(activity);
                    tv.setText(bean.getDescription());
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    tv.setPadding(dpToPixels(activity, 10), 0, dpToPixels(activity, 10), dpToPixels(activity, 10));
                    tv.setLayoutParams(tvLayoutParams);
                    tv.setLineSpacing(2f, 1.2f);
                    layoutRoot.addView(tv);
                }
            }
        }
    }

    /**
     * Converts dp to pixels, rounding to nearest: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25,
     * cast to 14.
     */
    private int dpToPixels(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Reads the default display's full width in pixels rather than the container's width, so
     * margins or padding on layoutRoot are not subtracted.
     */
    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
