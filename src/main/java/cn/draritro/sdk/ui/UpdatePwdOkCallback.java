/*
 * When the success hint closes, pops the current account view and refreshes the activity; does
 * nothing if there is no activity.
 */
package cn.draritro.sdk.ui;

class UpdatePwdOkCallback implements BaseAccountView.HintDialogCallback {

	final UpdatePassword task;

	UpdatePwdOkCallback(UpdatePassword task) {
		this.task = task;
	}

	@Override
	public void dismiss() {
		if (task.view.accountActivity != null) {
			task.view.accountActivity.popView();
			task.view.accountActivity.refreshView();
		}
	}

}
