/*
 * Static factories that build, configure and show dialogs: an animated loading dialog, a notice
 * dialog and TipsDialog variants. The four public tips methods differ only in the close and cancel
 * flags they pass to one private builder, and each returns the dialog so the caller can dismiss it
 * later.
 */
package cn.draritro.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import cn.draritro.sdk.ui.TipsDialog;

/**
 * 框助手类 ，用于各种框的创建。
 * 
 */
public class DialogHelper {

	/**
	 * The cancelable flag governs only back-key dismissal, because touching outside never
	 * dismisses. The animation starts after show, and DismissListener is given the dialog itself.
	 */
	public static Dialog showProgress(Context mContext,
			String mMsg, boolean mCancelable) {

		LoadingDialog mLoadingDialog = new LoadingDialog(mContext);
		mLoadingDialog.setMessage(mMsg);
		mLoadingDialog.setCancelable(mCancelable);
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mLoadingDialog.setOnDismissListener(new DismissListener(mLoadingDialog));
		mLoadingDialog.show();
		mLoadingDialog.startAnimation();
		return mLoadingDialog;

	}

	/**
	 * Can be dismissed with back but not by touching outside.
	 */
	public static Dialog showNoticeAdDialog(Context context,
			String title, String content, String okBtnText) {
		NoticeAdDialog mDialog = new NoticeAdDialog(context, title, content,
				okBtnText);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		return mDialog;
	}
	/**
	 * isClose true, isCancel true.
	 */
	public static TipsDialog showTips(Activity activity, String titleText,
			String contentText, String actionText, String cancelText) {
		return showTips(activity, true, true, titleText, contentText,
				actionText, cancelText);
	}

	/**
	 * isClose true, isCancel false; the cancel text is passed as empty.
	 */
	public static TipsDialog showTipsOnlyNoCancel(Activity activity,
			String titleText, String contentText, String actionText) {
		return showTips(activity, true, false, titleText, contentText,
				actionText, "");
	}

	/**
	 * Both flags false, and the cancel text is passed as empty.
	 */
	public static TipsDialog showTipsNoCloseAndNoCancel(Activity activity,
			String titleText, String contentText, String actionText) {
		return showTips(activity, false, false, titleText, contentText,
				actionText, "");
	}

	/**
	 * isClose false, isCancel true.
	 */
	public static TipsDialog showTipsOnlyNoClose(Activity activity,
			String titleText, String contentText, String actionText,
			String cancelText) {
		return showTips(activity, false, true, titleText, contentText,
				actionText, cancelText);
	}

	/**
	 * Shows only when the activity is non-null and not finishing; otherwise it returns an unshown
	 * TipsDialog with no texts set, so the result is never null but may not be visible.
	 */
	private static TipsDialog showTips(final Activity activity,
			boolean isClose, boolean isCancel, String titleText,
			String contentText, String actionText, String cancelText) {
		if (activity != null && !activity.isFinishing()) {
			TipsDialog dialog2Show = new TipsDialog(activity, isClose, isCancel);
			dialog2Show.setTitleText(titleText);
			dialog2Show.setContentText(contentText);
			dialog2Show.setActionText(actionText);
			dialog2Show.setCancelText(cancelText);
			dialog2Show.show();
			return dialog2Show;
		}

		return new TipsDialog(activity, isClose, isCancel);
	}
}
