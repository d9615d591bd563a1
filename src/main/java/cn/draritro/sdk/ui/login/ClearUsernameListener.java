/*
 * Click handler for the clear icon on AccountRegisterPage; it empties the username field directly
 * and leaves the password untouched.
 */
package cn.draritro.sdk.ui.login;

import android.view.View;
import android.view.View.OnClickListener;

class ClearUsernameListener implements OnClickListener {
    final AccountRegisterPage page;

    ClearUsernameListener(AccountRegisterPage accountRegisterPage) {
        this.page = accountRegisterPage;
    }

    @Override
    public void onClick(View v) {
        page.usernameInput.setText("");
    }
}
