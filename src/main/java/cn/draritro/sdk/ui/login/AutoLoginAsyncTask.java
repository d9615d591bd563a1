/*
 * Runs the remembered user's login off the main thread and routes the reply through the page's
 * response handling. It falls back to manual login when that handling rejects the reply.
 * AutoLoginPage.start2 creates and executes it.
 */
package cn.draritro.sdk.ui.login;

import android.os.AsyncTask;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;

class AutoLoginAsyncTask extends AsyncTask<Integer, Integer, String> {
    final AutoLoginPage page;

    AutoLoginAsyncTask(AutoLoginPage autoLoginPage) {
        this.page = autoLoginPage;
    }

    @Override
    protected String doInBackground(Integer... params) {
        return login(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onLoginResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String login(Integer... params) {
        // With no remembered user, no request is made and an empty reply goes to onLoginResult.
        if (KkkService.currentUser == null) {
            return "";
        }
        return SdkApi.getInstance(page.activity).requestLogin(
                KkkService.currentUser.userName,
                KkkService.currentUser.password
        );
    }

    protected void onLoginResult(String result) {
        // When handling returns false, the page drops the saved user and switches to the manual
        // login screen.
        boolean validateAccountResult = page.handleAccountResponse(6, page.activity, result, page.clickListener);
        if (!validateAccountResult) {
            page.fallbackToManualLogin(page.activity);
        }
    }
}
