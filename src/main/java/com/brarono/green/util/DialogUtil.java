/*
 * Shows app-wide dialogs from one lazily created shared instance. It has a single cached loading
 * dialog and one- or two-button prompts built on NormalDialog with fixed title, content and button
 * styling. The loading dialog is inflated once and reused by every show call until
 * dismissLoadingDialog clears it. Its message can be changed through the retained TextView. Prompt
 * dialogs are created fresh per call, dismiss themselves on a button click, then run the caller's
 * listener with a null view.
 */
package com.brarono.green.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.brarono.green.R;

/**
 * Dialog提示框帮助类
 */
public class DialogUtil {
	/**
	 * Created on the first getInstance call; the loading dialog state lives in this shared object.
	 */
	private static DialogUtil instance = null;
	/**
	 * Sizes and colors applied to every NormalDialog built here; the dark button color marks the
	 * right button of two-button dialogs and the only button of one-button dialogs.
	 */
	private static int titleTextSize = 17;
	private static int contentTextSize = 14;
	private static int btnTextSize = 18;
	private static int titleTextColor = Color.parseColor("#fd6738");
	private static int contentTextColor = Color.parseColor("#666666");
	private static int btnTextColor = Color.parseColor("#666666");
	private static int btnTextColorDark = Color.parseColor("#333333");

	/**
	 * Kept from the last inflation so setLoadingText can change the shown message;
	 * dismissLoadingDialog does not clear it.
	 */
	private TextView loadingTextView;
	/**
	 * Non-null from creation until dismissLoadingDialog; while set, createLoadingDialog returns it
	 * and ignores the context it is given.
	 */
	private Dialog loadingDialog;

	public static DialogUtil getInstance() {
		if (instance == null) {
			instance = new DialogUtil();
        }
		return instance;
	}

	/**
	 * 得到自定义的progressDialog
	 * 
	 * @param context
	 */
	public Dialog createLoadingDialog(final Context context) {
		if (loadingDialog != null) {
            return loadingDialog;
        } else {
			View divView = LayoutInflater.from(context).inflate(
					R.layout.loading_dialog_md, null);
			RelativeLayout dialog_view = (RelativeLayout) divView
					.findViewById(R.id.dialog_view);
			loadingTextView = (TextView) divView.findViewById(R.id.tv_load_info);
			// Uses the loading_dialog theme, and the inflated view fills the dialog window through
			// MATCH_PARENT params.
			loadingDialog = new Dialog(context, R.style.loading_dialog);
			loadingDialog.setContentView(dialog_view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			loadingDialog.setCanceledOnTouchOutside(false);
			// When the user cancels, for example with the back key, a "dialog_cancel" broadcast is
			// sent through the context captured at creation, so receivers registered for that
			// action learn of the cancel.
			loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(final DialogInterface dialog) {
					Intent intent = new Intent("dialog_cancel");
					context.sendBroadcast(intent);
				}
			});
		}
		return loadingDialog;
	}
	
	/**
	 * 显示loading框
	 * 
	 * @param context
	 */
	public void showLoadingDialog(final Context context) {
		// Built through the shared instance, so the singleton's cache is filled and reused even
		// when this is called on another instance.
		this.loadingDialog = getInstance().createLoadingDialog(context);
		this.loadingDialog.setCancelable(true);
		this.loadingDialog.show();
	}

	/**
	 * 显示loading框,点击外部不可取消
	 */
	public void showLoadingDialogNonCancelable(final Context context) {
		this.loadingDialog = getInstance().createLoadingDialog(context);
		// Back-key cancel stays enabled here; only touches outside the dialog are ignored.
		this.loadingDialog.setCancelable(true);
		this.loadingDialog.setCanceledOnTouchOutside(false);
		this.loadingDialog.show();
	}

	/**
	 * 取消loading框
	 */
	public void dismissLoadingDialog() {
		// Any exception from dismiss is swallowed, and the reference is cleared either way, so the
		// next show inflates a new dialog bound to the new context.
		if (loadingDialog != null) {
			try {
				loadingDialog.dismiss();
			} catch (Exception err) {
			}
		}
		loadingDialog = null;
	}

    /**
     * 修改loading提示文字
     *
     * @param text
     */
    public void setLoadingText(String text) {
        if (loadingTextView != null) {
            loadingTextView.setText(text);
        }
    }

	/**
	 * 显示两个Button按钮的提示框
     * @param context
	 * @param title
	 * @param content
	 * @param btnLeftText
	 * @param btnRightText
	 * @param leftListener
	 * @param rightListener
	 */
	public void showTwoButtonDialog(Context context, String title,
			String content, String btnLeftText,
			String btnRightText
			, final View.OnClickListener leftListener,
			final View.OnClickListener rightListener) {
		// A new dialog per call; it dismisses itself before the listener runs, and listeners
		// receive a null View, so they must not read it.
		final NormalDialog dialog = new NormalDialog(context);
		dialog.style(1)
				.titleTextColor(titleTextColor).titleTextSize(titleTextSize).contentTextColor(contentTextColor)
				.contentTextSize(contentTextSize).title(title).content(content)
				.btnTextColor(btnTextColor, btnTextColorDark).btnTextSize(btnTextSize, btnTextSize)
				.btnText(btnLeftText, btnRightText).show();
		// The first listener serves the left button and the second the right; a null listener
		// still lets the click close the dialog.
		dialog.setOnBtnClickL(new OnBtnClickL() {

			@Override
			public void onBtnClick() {
				dialog.dismiss();
				if (leftListener != null) {
					leftListener.onClick(null);
				}
			}

		}, new OnBtnClickL() {

			@Override
			public void onBtnClick() {
				dialog.dismiss();
				if (rightListener != null) {
					rightListener.onClick(null);
				}
			}
		});
	}

	/**
	 * 确定/取消提示框，左边为确定
	 */
	public void showDialog(Context context, String title, String content, String okText,
			String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
		// Maps OK to the left button and cancel to the right, which gets the darker text color.
		showTwoButtonDialog(context, title, content, okText, cancelText, okListener, cancelListener);
	}

	public void dismissDialog() {
		// Closes only the loading dialog; prompt dialogs are not tracked and close through their
		// buttons or cancel.
		dismissLoadingDialog();
	}

	/**
	 * 显示一个Button按钮的提示框
     * @param context
     * @param title
     * @param content
     * @param btnText
     * @param listener
     */
	public void showOneButtonDialog(Context context, String title,
                                    String content, String btnText,
                                    final View.OnClickListener listener) {
		final NormalDialog dialog = new NormalDialog(context);
		// btnNum(1) switches to a single button, styled with the dark color and the shared button
		// size.
		dialog.btnNum(1).style(1)
				.titleTextColor(titleTextColor).titleTextSize(titleTextSize).contentTextColor(contentTextColor)
				.contentTextSize(contentTextSize).title(title).content(content)
				.btnTextColor(btnTextColorDark).btnTextSize(btnTextSize)
				.btnText(btnText).show();
		dialog.setOnBtnClickL(new OnBtnClickL() {

			@Override
			public void onBtnClick() {
				dialog.dismiss();
				if (listener != null) {
						listener.onClick(null);
				}
			}
		});
	}

	/**
	 * 显示一个不可取消的Button按钮的提示框
	 * 
	 * @param context
	 * @param title
	 * @param content
	 * @param btnText
	 * @param listener
	 */
	public void showPersistentOneButtonDialog(Context context, String title,
			String content, String btnText,
			final View.OnClickListener listener) {
		// Unlike showOneButtonDialog, show is deferred until both cancel paths are disabled, so
		// the button is the only way to close it.
		final NormalDialog dialog = new NormalDialog(context);
		dialog.btnNum(1).style(1)
				.titleTextColor(titleTextColor).titleTextSize(titleTextSize).contentTextColor(contentTextColor)
				.contentTextSize(contentTextSize).title(title).content(content)
				.btnTextColor(btnTextColorDark).btnTextSize(btnTextSize)
				.btnText(btnText);
		dialog.setCanceledOnTouchOutside(false);//设置默认点击外边不关闭dialog
		dialog.setCancelable(false);//设置默认不可以取消
		dialog.show();
		dialog.setOnBtnClickL(new OnBtnClickL() {

			@Override
			public void onBtnClick() {
				dialog.dismiss();
				if (listener != null) {
					listener.onClick(null);
				}
			}

		});
	}
}
