package cn.draritro.sdk.ui;

class SaveUserInfoClosure
  implements BaseAccountView.HintDialogCallback
{
  final SaveUserInfo saveUserInfo;

  SaveUserInfoClosure(SaveUserInfo paramSaveUserInfo) {
    this.saveUserInfo = paramSaveUserInfo;
  }
  
  @Override
  public void dismiss()
  {
    saveUserInfo.userInfoView.accountActivity.popView();
    saveUserInfo.userInfoView.accountActivity.refreshUserInfo();
  }
}
