package cn.draritro.sdk.ui;

class UserInfoUpdateView$Zone {
    UserInfoUpdateView$Zone(UserInfoUpdateView userInfoView) {
        this.userInfoView = userInfoView;
    }

    final UserInfoUpdateView userInfoView;

    String name;

    public String getPickerViewText() {
        return name;
    }

}
