/*
 * Hint-dialog callback for SetRechargeLimit; on dismiss it pops the limit view from its account
 * activity and shows the bottom bar again.
 */
package cn.draritro.sdk.ui;

/**
 * 提示框关闭时回调
 * 关闭掉该界面
 */
class RechargeLimitViewSetRechargeLimitClosure implements BaseAccountView.HintDialogCallback {

	final SetRechargeLimit task;

	RechargeLimitViewSetRechargeLimitClosure(SetRechargeLimit task) {
		this.task = task;
	}

	@Override
	public void dismiss() {
		// 关闭掉设置界面
		task.rechargeLimitView.accountActivity.popView();
		task.rechargeLimitView.accountActivity.showBottom();
	}
}
