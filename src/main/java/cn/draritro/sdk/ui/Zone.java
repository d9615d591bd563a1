/*
 * Named entry for pickers; getPickerViewText and toString both return name, which callers set
 * after construction.
 */
package cn.draritro.sdk.ui;

class Zone {
    Zone(UserInfoUpdateView userInfoView) {
        this.userInfoView = userInfoView;
    }

    final UserInfoUpdateView userInfoView;

    String name;

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

}
