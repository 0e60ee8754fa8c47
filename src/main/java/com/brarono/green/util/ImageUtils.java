/*
 * Static helpers that load images into Fresco drawee views, manage the Fresco memory and disk
 * caches, and locate a cache directory. Every loader except the grey and blurred ones calls
 * trimMemoryIfNeeded first, so the pipeline's memory caches are emptied once the bitmap count
 * reaches its limit. Each loader then either sets a URI directly or builds an ImageRequest
 * (resize, progressive or postprocessed) and a controller that reuses the view's current one. Some
 * loaders also install a hierarchy from the private builders, which share one fade time and show
 * the same drawable as placeholder, progress and failure image.
 */
package com.brarono.green.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.memory.BitmapCounterProvider;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brarono.green.R;
import com.brarono.green.widget.photodraweeview.PhotoDraweeView;

import java.io.File;
import java.util.List;

public class ImageUtils {

    /**
     * Fade time in milliseconds, used by every hierarchy built in this class, for the image
     * replacing the placeholder.
     */
    private static final int FADE_DURATION = 500;

    /**
     * Get the external app cache directory.
     *
     * @param context The context to use
     * @return The external cache dir
     */
    public static File getDiskCacheDir(Context context) {
        // On API 8 and later the platform provides the per-app external cache directory directly.
        if (supportsExternalCache()) {
            return context.getExternalCacheDir();
        }
        // Older releases get the equivalent path rebuilt by hand under the external storage root,
        // with the directory created if absent.
        String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return getOrCreateFile(Environment.getExternalStorageDirectory().getPath() + cacheDir, "");
    }

    /**
     * Check if OS version has external cache dir support.
     *
     * @return true if the OS supports external cache dir
     */
    public static boolean supportsExternalCache() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * Ensures the directory at path exists, then returns a File for fileName inside it; the file
     * itself is not created.
     */
    public static File getOrCreateFile(String path, String fileName) {
        File baseDir = new File(path);
        // mkdirs creates any missing parent directories too; its result is not checked, so a
        // failed creation only shows up when the returned File is used.
        if (!baseDir.exists())
            baseDir.mkdirs();

        return new File(path, fileName);
    }

    /**
     * Scans the processes reported by ActivityManager and returns true at the first whose name
     * exactly equals the fixed string below; otherwise false.
     */
    public static boolean isAppProcessRunning(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals("com.teyou.catering")) {
                isAppRunning = true;
                break;
            }
        }

        return isAppRunning;
    }

    /**
     * 加载图片
     *
     * @param draweeView 图片控件
     * @param imageUrl   图片地址
     */
    public static void loadImage(SimpleDraweeView draweeView, String imageUrl) {
        // Memory is trimmed before the request so the new bitmap is not added on top of a cache
        // already at its limit.
        trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            draweeView.setImageURI(Uri.parse(imageUrl));
        } else {
            // With no URL only the scale type changes; whatever image the view already shows stays
            // in place.
            draweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * 带预设图片加载
     */
    public static void loadImageWithPlaceholder(Context context, SimpleDraweeView draweeView, String imageUrl, int
            defaultImgId) {
        trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            String url = imageUrl;
            if (!(imageUrl.contains("http://") || imageUrl.contains("file://") || imageUrl.contains("https://"))) {
                url = "file://" + imageUrl;
            }


            // The same drawable is decoded three times and used as placeholder, progress image and
            // failure image, each centred without upscaling, while the loaded image is stretched
            // to fill the view (FIT_XY).
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFadeDuration(FADE_DURATION)
                    .setPlaceholderImage(ContextCompat.getDrawable(context, defaultImgId),
                            ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setProgressBarImage(ContextCompat.getDrawable(
                            context, defaultImgId), ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setFailureImage(ContextCompat.getDrawable(context, defaultImgId),
                            ScalingUtils.ScaleType.CENTER_INSIDE)
                    .build();

            // The hierarchy must be set before the URI so the placeholder is visible while the
            // request runs.
            draweeView.setHierarchy(hierarchy);
            draweeView.setImageURI(Uri.parse(url));
        }
    }

    /**
     * 带预设图片加载
     */
    public static void loadLocalImageWithPlaceholder(Context context, SimpleDraweeView draweeView, String imageUrl, int
            defaultImgId) {
        trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            String url = imageUrl;


            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .setFadeDuration(FADE_DURATION)
                    .setPlaceholderImage(ContextCompat.getDrawable(context, defaultImgId),
                            ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setProgressBarImage(ContextCompat.getDrawable(
                            context, defaultImgId), ScalingUtils.ScaleType.CENTER_INSIDE)
                    .setFailureImage(ContextCompat.getDrawable(context, defaultImgId),
                            ScalingUtils.ScaleType.CENTER_INSIDE)
                    .build();

            draweeView.setHierarchy(hierarchy);
            draweeView.setImageURI(Uri.parse(url));
        }
    }

    /**
     * 加载指定大小的图片
     *
     * @param draweeView 图片控件
     * @param imageUrl   图片地址
     * @param width      图片宽度
     * @param height     图片高度
     */
    public static void loadResizedImage(SimpleDraweeView draweeView,
                                        String imageUrl,
                                        int width,
                                        int height) {
        trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            // ResizeOptions asks the pipeline to decode a downscaled bitmap near width by height,
            // reducing memory use for large sources.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setResizeOptions(new ResizeOptions(width, height))
                    .build();

            // Passing the view's current controller lets the builder reuse it instead of
            // allocating a new one for every load.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView.getController())
                    .setImageRequest(request)
                    .build();

            draweeView.setController(controller);
        } else {
            // An empty URL only switches the scale type to FIT_XY; no request is made.
            draweeView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * 加载项目中的图片资源
     *
     * @param draweeView 图片控件
     */
    public static void loadResourceImage(SimpleDraweeView draweeView, int imgId) {
        trimMemoryIfNeeded();
        draweeView.setImageURI(Uri.parse("res://" + draweeView.getContext()
                .getResources().getResourceEntryName(imgId) + "/" + imgId));
    }

    /**
     * 逐步加载jpeg图片
     *
     * @param draweeView 图片控件
     * @param imageUrl   图片地址
     */
    public static void loadProgressiveImage(SimpleDraweeView draweeView, String imageUrl) {
        trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            // Progressive rendering lets progressive JPEGs appear at increasing quality while they
            // download.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .build();

            draweeView.setController(controller);
        } else {
            draweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * 逐步加载jpeg图片
     *
     * @param draweeView 图片控件
     * @param imageUrl   图片地址
     */
    public static void loadImageWithHierarchy(SimpleDraweeView draweeView, String imageUrl, int resId) {
        trimMemoryIfNeeded();
        // The hierarchy is installed before the URL check, so the resId drawable shows even when
        // imageUrl is empty; this variant stretches the final image with FIT_XY.
        draweeView.setHierarchy(createCenterHierarchy(draweeView.getContext(), resId));
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .build();

            draweeView.setController(controller);
        } else {
            draweeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    /**
     * 逐步加载jpeg图片
     *
     * @param draweeView 图片控件
     * @param imageUrl   图片地址
     */
    public static void loadImageWithCenterHierarchy(SimpleDraweeView draweeView, String imageUrl, int resId) {
        trimMemoryIfNeeded();
        // Uses createFitHierarchy, so the final image keeps its aspect ratio inside the view
        // (FIT_CENTER), matching the FIT_CENTER used for an empty URL.
        draweeView.setHierarchy(createFitHierarchy(draweeView.getContext(), resId));
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController())
                    .build();

            draweeView.setController(controller);
        } else {
            draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * 逐步加载项目中的jpeg图片资源
     *
     * @param draweeView 图片控件
     */
    public static void loadProgressiveResourceImage(SimpleDraweeView draweeView, int imgId) {

        trimMemoryIfNeeded();

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse("res://" + draweeView.getContext().getResources().getResourceEntryName(imgId) + "/" + imgId))
                .setProgressiveRenderingEnabled(true).build();

        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController()).build();

        draweeView.setController(controller);

    }

    /**
     * 带自动播放的gif图
     *
     * @param draweeView 图片控件
     * @param imageUrl   图片地址
     */
    public static void loadAutoPlayImage(SimpleDraweeView draweeView, String imageUrl) {
        trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            // Animated images start on their own, and a failed load can be retried by tapping. No
            // old controller is passed, so a new controller is built each time.
            DraweeController animatedDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(imageUrl))
                    .setAutoPlayAnimations(true)
                    .setTapToRetryEnabled(true)
                    .build();
            draweeView.setController(animatedDraweeController);
        }
    }

    /**
     * 清除策略类中的动态内存缓存和静态的内存缓存
     */
    public static void clearMemoryCache() {
        // Empties both memory caches of the pipeline; disk cache entries are kept.
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * 清理图片缓存
     *
     * @param url 图片地址
     */
    public static void clearImageCache(String url) {
        if (!TextUtils.isEmpty(url)) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            // Each cache is checked before eviction, and the URL string is parsed anew for every
            // call.
            if (imagePipeline.isInBitmapMemoryCache(Uri.parse(url))) {
                imagePipeline.evictFromMemoryCache(Uri.parse(url));
            }
            // isInDiskCache answers through a data source; Boolean.TRUE.equals treats a null or
            // false result alike, so disk eviction happens only when the result already says true.
            if (Boolean.TRUE.equals(imagePipeline.isInDiskCache(Uri.parse(url)).getResult())) {
                imagePipeline.evictFromDiskCache(Uri.parse(url));
            }
        }
    }

    /**
     * 显示灰度图在线图
     */
    public static void loadGreyImage(SimpleDraweeView draweeView, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The postprocessor changes the decoded bitmap in place; no trimMemoryIfNeeded call
            // precedes this loader.
            BasePostprocessor postprocessor = new BasePostprocessor() {
                @Override
                public void process(Bitmap bitmap) {
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    paint.setColorFilter(f);
                    // Drawing the bitmap onto a canvas backed by itself with saturation 0 turns
                    // every pixel to its grey equivalent.
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }

                @Override
                public String getName() {
                    return "greyImageProcessor";
                }
            };

            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(postprocessor)
                    .build();

            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController()).build();
            draweeView.setController(controller);
        }
    }

    /**
     * 显示经模糊处理的在线图
     */
    public static void loadShrunkImage(Context context, final SimpleDraweeView draweeView, String url) {
        if (!TextUtils.isEmpty(url)) {
            BasePostprocessor postprocessor = new BasePostprocessor() {
                @Override
                public void process(Bitmap bitmap) {
                    // Applies a stack blur with radius 20 directly to the decoded bitmap through
                    // BitmapUtil; the context argument is not read.
                    BitmapUtil.stackBlurInPlace(bitmap, 20);
                }

                @Override
                public String getName() {
                    return "shrinkImageProcessor";
                }
            };

            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(postprocessor)
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(draweeView.getController()).build();

            draweeView.setController(controller);
        }
    }

    // 显示效果
    private static GenericDraweeHierarchy createHierarchy(Context context, int resId, boolean roundAsCircle) {
        // Shared hierarchy recipe: FIT_XY for the final image, the resId drawable centred as
        // placeholder, progress and failure image, and optionally a circular crop.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFadeDuration(FADE_DURATION)
                .setPlaceholderImage(ContextCompat.getDrawable(context, resId),
                        ScalingUtils.ScaleType.CENTER_INSIDE)
                .setProgressBarImage(ContextCompat.getDrawable(
                        context, resId), ScalingUtils.ScaleType.CENTER_INSIDE)
                .setFailureImage(ContextCompat.getDrawable(context, resId),
                        ScalingUtils.ScaleType.CENTER_INSIDE);

        //是否裁剪为圆形
        if (roundAsCircle) {
            builder.setRoundingParams(RoundingParams.asCircle());
        }


        return builder.build();
    }

    // 显示效果
    private static GenericDraweeHierarchy createCenterHierarchy(Context context, int resId) {
        // Same settings as createHierarchy without rounding; the final image is stretched with
        // FIT_XY.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setFadeDuration(FADE_DURATION)
                .setPlaceholderImage(ContextCompat.getDrawable(context, resId),
                        ScalingUtils.ScaleType.CENTER_INSIDE)
                .setProgressBarImage(ContextCompat.getDrawable(
                        context, resId), ScalingUtils.ScaleType.CENTER_INSIDE)
                .setFailureImage(ContextCompat.getDrawable(context, resId),
                        ScalingUtils.ScaleType.CENTER_INSIDE);

        return builder.build();
    }

    // 显示效果
    private static GenericDraweeHierarchy createFitHierarchy(Context context, int resId) {
        // Differs from createCenterHierarchy only in scaling the final image with FIT_CENTER,
        // keeping its aspect ratio.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setFadeDuration(FADE_DURATION)
                .setPlaceholderImage(ContextCompat.getDrawable(context, resId),
                        ScalingUtils.ScaleType.CENTER_INSIDE)
                .setProgressBarImage(ContextCompat.getDrawable(
                        context, resId), ScalingUtils.ScaleType.CENTER_INSIDE)
                .setFailureImage(ContextCompat.getDrawable(context, resId),
                        ScalingUtils.ScaleType.CENTER_INSIDE);

        return builder.build();
    }

    // 位图数量达到上限时清空内存缓存
    private static void trimMemoryIfNeeded() {
        // Once the pipeline's bitmap counter reaches 384 or more, all memory caches are cleared so
        // later loads start from an empty cache.
        if (BitmapCounterProvider.get().getCount() >= 384) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * 获取图片缓存大小（MB）
     */
    public static float getCacheSizeMb() {
        long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        // Both divisions are integer, so the value is truncated to whole megabytes before
        // rounding: 5,767,168 bytes becomes 5632, then 5, returned as 5.0. Sizes of zero or below
        // return 0.
        return size <= 0 ? 0.f : Math.round(size / 1024 / 1024);
    }


    /**
     * 加载可缩放的图片，加载完成后按图片尺寸更新控件
     */
    public static void loadPhotoImage(final PhotoDraweeView photoDraweeView, final String imageUrl, final int resId) {
        ImageUtils.trimMemoryIfNeeded();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();


            // The builder is kept in a variable so a listener can be attached before build.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(request)
                    .setOldController(photoDraweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            updatePhotoSize(id, imageInfo, animatable);
                        }

                        // Runs the base listener first, then passes the decoded width and height
                        // to the view so its zoom bounds fit the real image; a null imageInfo
                        // skips the update.
                        public void updatePhotoSize(String id, ImageInfo imageInfo, Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            if (imageInfo == null || photoDraweeView == null) {
                                return;
                            }
                            photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    });

            photoDraweeView.setController(controllerBuilder.build());
        } else {
            // With no URL the view shows the fixed default drawable centred with FIT_CENTER
            // instead of starting a request.
            photoDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoDraweeView.setImageResource(R.drawable.mr_pic);
        }
    }
}
