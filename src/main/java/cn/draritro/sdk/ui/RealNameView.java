/*
 * Real-name verification screen shown inside the account activity. It inflates its layout, then
 * checks the cached user's verification status. An unverified user gets an edit stub with name and
 * ID-card fields; a verified one gets a success stub with a confirm button. Submitting validates
 * the input and starts a RealNameTask, which reads this view's fields and sending flag and calls
 * initSuccessView on success. Confirming pops this view from the activity.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.util.ToastUitl;
import cn.draritro.sdk.util.Utils;

public class RealNameView extends BaseAccountView implements
        View.OnClickListener {

    AccountActivity accountActivity;
    /**
     * Position passed in by the caller. RealNameTask parses it as an integer for the request, and
     * a value of "2" makes the confirm button also finish the activity with result 0.
     */
    String strPos;
    private Button postView;

    private ScrollView editScroll;

    private Button okView;

    private ScrollView okScroll;

    String realName;
    String card;
    private TextView etRealName;
    private TextView etCard;
    /**
     * Set before a RealNameTask starts and cleared in its onPostExecute, so repeated taps on
     * submit start at most one request at a time.
     */
    boolean isSending;

    public RealNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RealNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RealNameView(Context context, AccountActivity activity,
                        String strPos) {
        super(context);
        this.accountActivity = activity;
        this.strPos = strPos;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(
                getResources().getIdentifier("kkk_real_name", "layout",
                        getContext().getPackageName()), this);

        // With no cached user info, neither stub is inflated, so no button is wired and clicks do
        // nothing.
        if (AccountActivity.userInfo != null) {
            int status = AccountActivity.userInfo.getRealNameStatus();
            if (status == 0) {// 未通过，显示编辑界面
                initEditView();
            } else {
                initSuccessView();
            }
        }
    }

    /**
     * IDs are looked up by name at runtime. A name missing from the resources makes getIdentifier
     * return 0, and the lookups and calls that follow would then fail.
     */
    private void initEditView() {
        int viewId = getResources().getIdentifier("viewstub_real_name_edit",
                "id", getContext().getPackageName());
        ViewStub vs = (ViewStub) this.findViewById(viewId);
        // A ViewStub can be inflated only once and then leaves the hierarchy, so each init method
        // must run at most once per view.
        vs.inflate();
        int btnId = getResources().getIdentifier("kkk_btn_post", "id",
                getContext().getPackageName());
        postView = (Button) this.findViewById(btnId);

        int rnId = getResources().getIdentifier("kkk_et_real_name", "id",
                getContext().getPackageName());
        etRealName = (TextView) findViewById(rnId);

        int cardId = getResources().getIdentifier("kkk_et_card", "id",
                getContext().getPackageName());
        etCard = (TextView) findViewById(cardId);

        int containerId = getResources().getIdentifier("kkk_edit_container",
                "id", getContext().getPackageName());
        editScroll = (ScrollView) findViewById(containerId);

        postView.setOnClickListener(this);
    }

    /**
     * Runs from init when the user is already verified, and from RealNameTask after a successful
     * submit. In the second case the edit form exists and is hidden, which is why editScroll is
     * null-checked.
     */
    final void initSuccessView() {
        int viewId = getResources().getIdentifier(
                "viewstub_real_name_success", "id",
                getContext().getPackageName());
        ViewStub vs = (ViewStub) this.findViewById(viewId);
        vs.inflate();
        int btnId = getResources().getIdentifier("kkk_btn_ok", "id",
                getContext().getPackageName());
        okView = (Button) this.findViewById(btnId);

        int containerId = getResources().getIdentifier("kkk_ok_container",
                "id", getContext().getPackageName());
        okScroll = (ScrollView) findViewById(containerId);

        okView.setOnClickListener(this);

        if (editScroll != null) {
            editScroll.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The submit branch depends on initEditView having run, since postView and both text
        // fields are set only there.
        if (v == postView) {
            if (isSending) {
                return;
            }
            realName = etRealName.getText().toString();
            card = etCard.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                ToastUitl.ToastMessage(getContext(), "姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(card)) {
                ToastUitl.ToastMessage(getContext(), "身份证号不能为空");
                return;
            }
            // Checks run in order: empty name, empty card, then ID-number format. Each one stops
            // at its own toast before any request is sent.
            boolean check = Utils
                    .idNumberValidation(card);
            if (!check) {
                ToastUitl.ToastMessage(getContext(), "身份证号不正确");
                return;
            }
            // The flag is set before execute, so a second tap during the request returns early at
            // the isSending check.
            isSending = true;
            RealNameTask task = new RealNameTask(this);
            task.execute();
        } else if (v == okView) {
            // Removes this view and restores the activity's bottom area. Only a position of
            // exactly "2" also closes the activity with result 0.
            accountActivity.popView();
            accountActivity.showBottom();
            if (strPos != null && strPos.equals("2")) {
                accountActivity.finishWithResult(0);
            }
        }
    }
}
