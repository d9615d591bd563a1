/*
 * On hint dialog dismissal, refreshes the view and user info of whatever BindPhoneView.access$300
 * returns for the phone's view.
 */
package cn.draritro.sdk.ui;

class BindPhoneViewBindPhoneClosure2
        implements BaseAccountView.HintDialogCallback {

    private final BindPhone phone;

    BindPhoneViewBindPhoneClosure2(BindPhone phone) {
        this.phone = phone;
    }

    @Override
    public void dismiss() {
        // Nothing is refreshed when that lookup returns null.
        if (BindPhoneView.access$300(phone.view) != null) {
            BindPhoneView.access$300(phone.view).refreshView();
            BindPhoneView.access$300(phone.view).refreshUserInfo();
        }
    }
}
