/*
 * Handles a tap on one account menu row, where position is the row's index in the AccountView
 * titles array. Most positions set a title and swap the activity's content for a cached sub-page
 * from AccountView. Position 6 opens the help page in a separate activity. Position 8 opens a
 * confirm dialog whose buttons are HintCancelListener and SwitchAccountListener.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.ui.BaseHintDialog;

class MenuItemClickListener implements View.OnClickListener {

    public MenuItemClickListener(AccountView accountView, int position) {
        this.accountView = accountView;
        this.position = position;
    }

    final AccountView accountView;
    int position;

    @Override
    public void onClick(View v) {
        // Every row except switch account hides the bottom bar, because the dialog for row 8 is
        // drawn over the current page; row 6 shows the bar again.
        if (position != 8) {
            accountView.activity.hideBottom();
        }
        accountView.menuClicked = true;
        switch (position) {
            // 切换账号
            case 8:
                accountView.hintDialog = new BaseHintDialog(accountView.getContext());
                accountView.hintDialog.setTitle("切换账号提示");
                accountView.hintDialog.setContent("请确认是否退出当前角色\n使用其他账号登录游戏");
                accountView.hintDialog.showBottomAction();
                accountView.hintDialog.setBottomActionClick(new HintCancelListener(this), new SwitchAccountListener(this));
                accountView.hintDialog.show();
                break;
            // 修改密码
            case 0:
                accountView.activity.setTitleText("修改密码");
                accountView.activity.showView(accountView.getPasswordAmendView());
                break;
            case 1: // 绑定手机
                // The title follows the current mobile state rather than the row's label, so it is
                // right even if refreshView has not run.
                if (TextUtils.isEmpty(AccountActivity.userInfo.getMobile())) {
                    accountView.activity.setTitleText("绑定手机");
                }
                else {
                    accountView.activity.setTitleText("解绑手机");
                }
                accountView.activity.showView(accountView.getBindPhoneView());
                break;
            case 2:// 绑定邮箱
                accountView.activity.setTitleText("绑定邮箱");
                accountView.activity.showView(accountView.getBindEmailView());
                break;
            case 3: // 实名认证
                accountView.activity.setTitleText("实名认证");
                // Passes null; a real-name page that was already built keeps the name it was first
                // given.
                accountView.activity.showView(accountView.getRealNameView(null));
                break;
            case 4: // 充值限额
                accountView.activity.setTitleText("充值限额");
                accountView.activity.showView(accountView.getRechargeLimitView());
                break;

            case 5: // 提醒通知
                accountView.activity.setTitleText("提醒通知");
                accountView.activity.showView(accountView.getNoticeView());
                break;
            case 6: // 联系客服
                // When sdkConfig is null, the tap only hides the bottom bar and sets menuClicked.
                if (KkkService.sdkConfig != null) {
                    accountView.activity.showBottom();
                    Intent intent = new Intent(accountView.activity, WebviewPageActivity.class);
                    intent.putExtra("webview_url", KkkService.sdkConfig.getHelpUrl());
                    intent.putExtra("flag", 1);
                    // FLAG_ACTIVITY_NEW_TASK starts the web page activity in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    accountView.activity.startActivity(intent);
                }
                break;
            case 7: // 登录设备
                accountView.activity.setTitleText("登录设备");
                accountView.activity.showView(accountView.getLoginDeviceView());
                break;
            default:
                break;
        }
    }
}
