/*
 * Copies the gift code shown in the panel's GiftDialog to the clipboard, confirms it with a toast
 * and closes the dialog.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import cn.draritro.sdk.util.ToastUitl;

class CopyCodeListener implements View.OnClickListener {

	final GiftPanel owner;
	
	CopyCodeListener(GiftPanel owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// The code is read back from the dialog's code view and trimmed, so surrounding whitespace
		// is not copied.
		String code = owner.giftDialog.giftCodeView.getText().toString().trim();
		ClipboardManager cm = (ClipboardManager) owner.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(code);
        Context context = owner.getContext();
        ToastUitl.ToastMessage(context,"复制内容："+code);
        // Dismissing here means one tap both copies and closes.
        owner.giftDialog.dismiss();
	}
}
