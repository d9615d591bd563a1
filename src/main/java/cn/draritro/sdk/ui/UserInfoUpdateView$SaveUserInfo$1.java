package cn.draritro.sdk.ui;

class UserInfoUpdateView$SaveUserInfo$1
  implements BaseAccountView$HintDialogCallback
{
  final UserInfoUpdateView$SaveUserInfo saveUserInfo;

  UserInfoUpdateView$SaveUserInfo$1(UserInfoUpdateView$SaveUserInfo paramSaveUserInfo) {
    this.saveUserInfo = paramSaveUserInfo;
  }
  
  @Override
  public void dismiss()
  {
    saveUserInfo.userInfoView.accountActivity.goBack();
    saveUserInfo.userInfoView.accountActivity.refreshUserInfo();
  }
}
