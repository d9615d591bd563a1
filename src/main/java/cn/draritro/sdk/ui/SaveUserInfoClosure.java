package cn.draritro.sdk.ui;

class SaveUserInfoClosure
  implements BaseAccountView.HintDialogCallback
{
  final SaveUserInfo saveUserInfo;

  SaveUserInfoClosure(SaveUserInfo saveUserInfo) {
    this.saveUserInfo = saveUserInfo;
  }
  
  @Override
  public void dismiss()
  {
    saveUserInfo.userInfoView.accountActivity.popView();
    saveUserInfo.userInfoView.accountActivity.refreshUserInfo();
  }
}
