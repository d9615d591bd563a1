/*
 * Builds the account-and-password login screen on top of LoginHelper's root view. The constructor
 * looks up each widget and pre-fills the fields from KkkService.currentUser. It tags the buttons
 * with integers and hands them all to one shared click listener, which tells them apart by tag. A
 * popup lists accounts read from a local properties file so the user can pick a saved login, and
 * the arrow image flips between up and down as the popup opens and closes. login validates the
 * inputs and sends the request, whose answer reaches handleAccountResponse through
 * AccountTypeCallback.
 */
package cn.draritro.sdk.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.adapter.AccountAdapter;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.Account2;
import cn.draritro.sdk.util.CaseTransformationMethod;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.UserDataStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 帐号登录视图
 */
public class AccountLoginView extends LoginHelper {
    /**
     * These fields are package-visible and used directly by other classes:
     * AccountItemClickListener writes both inputs and dismisses the popup, and ArrowResetListener
     * resets the arrow image.
     */
    EditText usernameInput;
    EditText passwordInput;
    PopupWindow accountPopup;
    ImageView arrowImage;

    /** 用户名的layout视图 */
    private RelativeLayout usernameLayout;
    /**
     * Kept so AccountTypeCallback can pass this same listener on to handleAccountResponse once the
     * login result arrives.
     */
    View.OnClickListener clickListener;

	/**
	 * clickWithTag22 reads rootView, so it runs only after the superclass constructor has been
	 * given the layout name.
	 */
	public AccountLoginView(Activity activity, View.OnClickListener listener) {
        super(activity, "kkk_login_account");
		this.clickListener = listener;
        clickWithTag22(activity, listener);
	}

	// 初始化pop window
	private void initAccountPopup(Activity activity) {
		// 解析本地用户数据
		String pathName = activity.getFilesDir() + File.separator + "kkk_user_info.properties";
		UserDataStore store = UserDataStore.getInstance(pathName);
		// The same list object feeds both the adapter and the item listener, so a clicked row
		// position maps straight to its Account2.
		List<Account2> accountList = store.getRecords();
		LayoutInflater inflater = LayoutInflater.from(activity);
		int id = ResourceUtil.getResourceId(activity, "layout", "kkk_login_select");
		View loginSelectView = inflater.inflate(id, null);
		int listView2 = ResourceUtil.getResourceId(activity, "id", "kkk_login_select_list_view");
		ListView listView = (ListView)loginSelectView.findViewById(listView2);
		AccountAdapter accountAdapter = new AccountAdapter(activity, accountList);
		listView.setAdapter(accountAdapter);
		// The cast requires getRecords to return an ArrayList; any other List implementation would
		// throw ClassCastException here.
		listView.setOnItemClickListener(new AccountItemClickListener(this, (ArrayList)accountList));
		// 创建PopupWindow对象
		accountPopup = new PopupWindow(loginSelectView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        int backgroundResId = ResourceUtil.getResourceId(activity, "drawable", "kkk_login_select_bg");
        Drawable drawable = activity.getResources().getDrawable(backgroundResId);
		accountPopup.setBackgroundDrawable(drawable);

		// The arrow is reset on every dismissal, including the one AccountItemClickListener
		// triggers after a pick, not only when toggleAccountPopup closes it.
		accountPopup.setOnDismissListener(new ArrowResetListener(this, activity));
	}

    /**
     * Finds each widget in rootView by resource name, pre-fills the inputs, sets the tags the
     * shared listener dispatches on, and builds the popup last.
     */
    private void clickWithTag22(Activity activity, View.OnClickListener listener) {
        int idAccountUsername = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_username");
        usernameInput = (EditText) rootView.findViewById(idAccountUsername);
        // 输入大小写转换器
        usernameInput.setTransformationMethod(new CaseTransformationMethod());

        int idAccountPassword = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_password");
        passwordInput = (EditText) rootView.findViewById(idAccountPassword);

        int idAccountUsernameLayout = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_username_layout");
        usernameLayout = (RelativeLayout) rootView.findViewById(idAccountUsernameLayout);

        // Pre-fills only when a current user exists; otherwise both fields keep whatever the
        // layout defines.
        if (KkkService.currentUser != null) {
            usernameInput.setText(KkkService.currentUser.userName);
            passwordInput.setText(KkkService.currentUser.password);
        }

        int idAccountPhoneLogin = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_phone_login");
        TextView phoneLogin = (TextView) rootView.findViewById(idAccountPhoneLogin);
        int idAccountForgetPassword = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_forget_password");
        TextView forgetPassword = (TextView) rootView.findViewById(idAccountForgetPassword);
        int idAccountLogin = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_login");
        Button login = (Button) rootView.findViewById(idAccountLogin);
        int idAccountFastRegister = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_fast_register");
        Button fastRegister = (Button) rootView.findViewById(idAccountFastRegister);
        int idAccountHelp = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_help");
        TextView help = (TextView) rootView.findViewById(idAccountHelp);
        int idAccountSelect = ResourceUtil.getResourceId(activity, "id", "kkk_login_account_select");
        arrowImage = (ImageView) rootView.findViewById(idAccountSelect);

        // Tags used here: 2 phone login, 4 forget password, 5 login, 6 or 15 fast register, 7
        // help, 3 arrow; the shared listener must switch on these same values.
        phoneLogin.setTag(2);
        phoneLogin.setOnClickListener(listener);
        forgetPassword.setTag(4);
        forgetPassword.setOnClickListener(listener);
        login.setTag(5);
        login.setOnClickListener(listener);

        // 注册类型为1时快速注册按钮使用另一个tag
        if (KkkService.sdkConfig != null) {
            // Example: getRegUiCfg() returning 1 gives tag 15, while 0, 2 or a null sdkConfig all
            // give 6.
            int type = KkkService.sdkConfig.getRegUiCfg();
            if (type == 1) {
                fastRegister.setTag(15);
            } else {
                fastRegister.setTag(6);
            }
        } else {
            fastRegister.setTag(6);
        }
        fastRegister.setOnClickListener(listener);
        help.setTag(7);
        help.setOnClickListener(listener);
        arrowImage.setTag(3);
        arrowImage.setOnClickListener(listener);
        // Runs after arrowImage and usernameLayout are set, since the popup's dismiss listener and
        // toggleAccountPopup use them.
        initAccountPopup(activity);
    }

    /**
     * Validates the current input with mode 0 and, only if that passes, shows a progress dialog
     * and starts the request; on failure nothing is sent.
     */
    public void login(Activity activity) {
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        boolean validateResult = this.validateCredentials(0, activity, username, password);
        if (validateResult) {
            Dialog progressDialog = DialogHelper.showProgress(activity, "", false);
            SdkApi sdkApi = SdkApi.getInstance(activity);
            // AccountTypeCallback dismisses this progress dialog before it hands the result on.
            sdkApi.requestAccountLogin(usernameInput.getText().toString(), passwordInput.getText().toString(),
                    new AccountTypeCallback(this, progressDialog, activity));
        }
    }

	// 切换帐号下拉框
    public void toggleAccountPopup(Context context) {
		// Guards against a null popup, in which case the call does nothing.
		if (accountPopup != null) {
			boolean is = accountPopup.isShowing();
			// Opening flips the arrow up and drops the list below the username layout; closing
			// flips it down, which ArrowResetListener also does on any dismissal.
			if (is) {
                int arrowDown = ResourceUtil.getResourceId(context, "drawable", "kkk_login_register_arrow_down");
				arrowImage.setImageResource(arrowDown);
				accountPopup.dismiss();
			} else {
                int idArrowUp = ResourceUtil.getResourceId(context, "drawable", "kkk_login_register_arrow_up");
				arrowImage.setImageResource(idArrowUp);
				accountPopup.showAsDropDown(usernameLayout);
			}
		}
	}

}
