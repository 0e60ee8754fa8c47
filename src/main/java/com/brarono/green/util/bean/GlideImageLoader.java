/*
 * Routes the image picker's thumbnail and preview requests through
 * ImageUtils.loadImageWithPlaceholder, which shows the mr_pic drawable until each image arrives.
 */
package com.brarono.green.util.bean;

import android.app.Activity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarono.green.R;
import com.brarono.green.util.ImageUtils;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * 
 * 功能：图片加载
 * 
 */

public class GlideImageLoader implements ImageLoader {

	/**
	 * The width and height passed by the picker are not used, so thumbnails and previews load the
	 * same way.
	 */
	@Override
	public void displayImage(Activity activity, String path, SimpleDraweeView imageView, int width, int height) {
		ImageUtils.loadImageWithPlaceholder(activity,imageView,path, R.drawable.mr_pic);
	}

	@Override
	public void displayImagePreview(Activity activity, String path, SimpleDraweeView imageView, int width, int height) {
		ImageUtils.loadImageWithPlaceholder(activity,imageView,path, R.drawable.mr_pic);
	}

	@Override
	public void clearMemoryCache() {
		//这里是清除缓存的方法,根据需要自己实现
	}
}
