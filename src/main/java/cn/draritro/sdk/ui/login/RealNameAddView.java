/*
 * Builds the real-name form on LoginHelper's root view: a name field, an ID-number field and a
 * commit button tagged 21 that goes to the shared click listener. submit validates both fields
 * and, if they pass, sends them with authType and the session id. RealNameAddCallback then handles
 * the reply and, on success, calls onLoginSuccess with commitListener.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class RealNameAddView extends LoginHelper {
    private EditText nameInput;
    private EditText idNumberInput;

    /**
     * Public and never assigned in this class, so it is 0 unless it is set elsewhere before
     * submit.
     */
    public int authType;

    /**
     * Kept so RealNameAddCallback can pass it to onLoginSuccess after a successful verification.
     */
    View.OnClickListener commitListener;

    public RealNameAddView(Activity activity, View.OnClickListener listener) {
        super(activity, "kkk_real_name_add");
        this.commitListener = listener;
        clickWithTag22(activity, listener);
    }

    private void clickWithTag22(Activity activity, View.OnClickListener listener) {
        int idName = ResourceUtil.getResourceId(activity, "id", "kkk_real_name_add_name");
        nameInput = (EditText) rootView.findViewById(idName);
        int idIdNumber = ResourceUtil.getResourceId(activity, "id", "kkk_real_name_add_id_number");
        idNumberInput = (EditText) rootView.findViewById(idIdNumber);
        int idCommit = ResourceUtil.getResourceId(activity, "id", "kkk_real_name_add_commit");
        Button commit = (Button) rootView.findViewById(idCommit);

		commit.setTag(21);
		commit.setOnClickListener(listener);
    }

    public void submit(Activity activity) {
        // Without a session there is no sessionId to send, and the callback writes into the
        // session, so submit returns without doing anything.
        if (KkkService.session == null) return;
        String username = nameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();

        boolean rightResult = this.validateRealName(activity, username, idNumber);
        if (rightResult) {
            // RealNameAddCallback dismisses this dialog as its first step, before it decrypts the
            // reply.
            Dialog progressDialog = DialogHelper.showProgress(activity, "", false);
            SdkApi sdkApi = SdkApi.getInstance(activity);

            sdkApi.requestAddRealName(authType, KkkService.session.sessionId,
                    nameInput.getText().toString(),
                    idNumberInput.getText().toString(),
                    new RealNameAddCallback(this, progressDialog, activity));
        }
    }

}
