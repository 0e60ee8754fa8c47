/*
 * Offers screen size lookups, device build strings and rounded unit conversions from one lazily
 * created shared instance. The Activity-based width and height fill a single cached DisplayMetrics
 * from the window's default display. The Context-based methods read the resources' metrics
 * directly. Conversions divide or multiply by density or scaledDensity and add 0.5 before
 * truncating, so positive results round half up.
 */
package com.brarono.green.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class ScreenUtil {
	private static ScreenUtil instance = null;
	private DisplayMetrics displayMetrics = null;

	public static ScreenUtil getInstance() {
		if (instance == null)
			instance = new ScreenUtil();
		return instance;
	}

	/**
	 * Returns the shared object without filling it; its fields hold real values only after
	 * getScreenWidth or getScreenHeight has run.
	 */
	public DisplayMetrics getDisplayMetrics2() {
		if (displayMetrics == null)
			displayMetrics = new DisplayMetrics();
		return displayMetrics;
	}


	/**
	 * 获得屏幕宽度
	 * 
	 * @param mActivity
	 * @return
	 */
	public int getScreenWidth(Activity mActivity) {
		// A null activity yields 0 rather than an exception; the cached metrics are refilled on
		// every call, so the value follows the current display state.
		if (mActivity == null) {
			return 0;
		}
		if (displayMetrics == null)
			displayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	/**
	 * 获得屏幕高度
	 * 
	 * @param mActivity
	 * @return
	 */
	public int getScreenHeight(Activity mActivity) {
		if (mActivity == null) {
			return 0;
		}
		if (displayMetrics == null)
			displayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}

	/**
	 * 获取当前手机系统版本号
	 * 
	 * @return 系统版本号
	 */
	public String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return 手机型号
	 */
	public String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * 像素转换成dp
	 * 
	 * @param context
	 * @param pxValue
	 * @return int
	 */
	public int pxToDp(Context context, float pxValue) {
		if (context == null) {
			return 0;
		}
		// Example: density 2.0 and 45 px give 45 / 2 + 0.5 = 23.0, cast to 23; negative input
		// truncates toward zero instead of rounding.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * dp转px
	 * 
	 * @param context
	 * @param dpValue
	 * @return int
	 */
	public int dpToPx(Context context, float dpValue) {
		if (context == null) {
			return 0;
		}
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 像素转换成sp
	 * 
	 * @param context
	 * @param pxValue
	 * @return int
	 */
	public int pxToSp(Context context, float pxValue) {
		if (context == null) {
			return 0;
		}
		// scaledDensity includes the user's font size setting, so the same sp maps to more px when
		// larger text is chosen.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * sp转px
	 * 
	 * @param context
	 * @param spValue
	 * @return int
	 */
	public int spToPx(Context context, float spValue) {
		if (context == null) {
			return 0;
		}
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * 获取屏幕宽度像素
	 *
	 * @param context
	 * @return
	 */
	public int getDisplayWidth(Context context) {
		// A null context throws NullPointerException here, unlike the Activity-based methods.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 获取屏幕高度像素
	 * 
	 * @param context
	 * @return
	 */
	public int getDisplayHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Example: 10 / 4 = 2.5, plus 0.5 is 3.0, giving 3; a zero target gives infinity, which the
	 * int cast turns into Integer.MAX_VALUE, or 0 when source is also 0.
	 */
	public int divideRounded(float source, float target) {
		return (int) ((source / target) + 0.5f);
	}

	public int multiplyRounded(float source, float target) {
		return (int) ((source * target) + 0.5f);
	}

	public int divideRoundedScaled(float source, float target) {
		return (int) ((source / target) + 0.5f);
	}

	public int multiplyRoundedScaled(float source, float target) {
		return (int) ((source * target) + 0.5f);
	}
}
