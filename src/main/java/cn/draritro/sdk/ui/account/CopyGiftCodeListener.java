/*
 * Copies the gift code shown in the gift dialog to the clipboard on click, toasts it and closes
 * the dialog; with no code, it only closes the dialog.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.util.ToastUitl;

/**
 * @description 复制礼包码点击事件监听器
 */
class CopyGiftCodeListener implements View.OnClickListener {

	CopyGiftCodeListener(GiftPanel giftPanel) {
		this.giftPanel = giftPanel;
	}

	@Override
	public void onClick(View v) {
		String content = giftPanel.giftDialog.giftCodeView.getText()
				.toString();

		// An empty code has nothing to copy, so the click just dismisses the dialog.
		if (TextUtils.isEmpty(content)) {
			giftPanel.giftDialog.dismiss();
		} else {
			// 复制内容
			ClipboardManager cmb = (ClipboardManager) giftPanel.getContext()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(content);	
			ToastUitl.ToastMessage(giftPanel.getContext(), "复制内容："+content);
			
			giftPanel.giftDialog.dismiss();

		}
	}

	private final GiftPanel giftPanel;
}
