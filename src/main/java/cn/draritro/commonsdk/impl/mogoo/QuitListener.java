/*
 * Turns the exit dialog choice into exitViewOnFinish on the owner's callback: code 0 when quitting
 * is confirmed, -1 when it is cancelled.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.m4399.operate.OperateCenter;

class QuitListener implements OperateCenter.OnQuitGameListener {
	final OperateSdkImpl owner;

	QuitListener(OperateSdkImpl ownerParam) {
		owner = ownerParam;
	}

	@Override
	public void onQuitGame(boolean isConfirmQuit) {
		if (isConfirmQuit) {
			OperateSdkImpl.getCallBack(owner).exitViewOnFinish("退出游戏成功", 0);
		} else {
			OperateSdkImpl.getCallBack(owner).exitViewOnFinish("取消退出游戏", -1);
		}
	}
}
