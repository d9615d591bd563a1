/*
 * Receives the init result for an InitTask. It closes the task's dialog on either outcome, then
 * starts login on code 0 or fails the login callback with code 1.
 */
package cn.draritro.sdk;

import cn.draritro.sdk.api.InitCallBack;

class InitResultCallback implements InitCallBack {
    final InitTask task;

    InitResultCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void callback(int code, String msg) {
        task.dialog.dismiss();
        if (code == 0) {
            task.sdk.startLogin(task.activity, task.callback);
        } else {
            task.callback.callback(1, null, null, null, "初始化异常, 无法登陆");
        }
    }
}
