/*
 * Builds an account password-change screen with three tabs: phone, username/password and email.
 * Each tab header is a TextView that switches which panel is shown. Each panel sits in a ViewStub
 * that is inflated on first use and afterwards only toggled between VISIBLE and GONE; the null
 * check on the panel field acts as the "already inflated" flag. The phone and email tabs show a
 * bound or unbound variant depending on AccountActivity.userInfo. Requesting an SMS code runs on a
 * worker thread that posts countdown and error messages to the handler, which updates the button
 * text or shows a toast.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.StringUtil2;
import cn.draritro.sdk.util.ToastUitl;

import org.json.JSONObject;

public class PasswordAmendView extends BaseAccountView implements View.OnClickListener{

	int mode;
	View userPwdView;
	/**
	 * Highlight colour for the selected tab header, resolved once in init from the kkk_gonelue_nav
	 * colour resource; unselected headers are reset to black.
	 */
	int color= 0;

	TextView checkPhoneView;
	TextView checkUserPwdView;
	TextView checkEmailView;

	Button btnUesrUpdate;
	private EditText et_username;
	EditText et_oldPassword;
	EditText et_newPassword;


	Button btnPhoneUpdatePwd;
	Button btnGetCode;
	EditText et_code;
	EditText et_code_newpwd;

	Button btnEmailUpdate;

	/**
	 * Gate against overlapping code requests. It is set before the worker thread starts and
	 * cleared on a server error, an exception or the end of the countdown, so taps on the get-code
	 * button are ignored while a request or countdown is live.
	 */
	boolean isSendCode;
	boolean isUpdatePwdSending;

	String new_password = "";
	String old_password = "";
	String code = "";
	/**
	 * Filled by the worker thread from the parsed sendCode response (its code_sign and timeout
	 * fields); both stay empty until a code request succeeds.
	 */
	String code_sign = "";
	String code_timeout = "";


	public PasswordAmendView(Context context) {
		super(context);
		init(context);
	}

	public PasswordAmendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PasswordAmendView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Every layout, id and colour is looked up by name through getIdentifier against the host
	 * package, so these exact resource names must exist. The phone tab starts out as the selected
	 * one.
	 */
	private void init(Context context){
		color = getContext().getResources().getColor(getResources().getIdentifier("kkk_gonelue_nav", "color", getContext().getPackageName()));

		LayoutInflater.from(getContext()).inflate(getResources().getIdentifier("kkk_password_amend", "layout", getContext().getPackageName()), this);

		checkPhoneView = (TextView) findViewById(getResources().getIdentifier("kkk_check_phone", "id", getContext().getPackageName()));
		checkUserPwdView = (TextView) findViewById(getResources().getIdentifier("kkk_check_userpwd", "id", getContext().getPackageName()));
		checkEmailView = (TextView) findViewById(getResources().getIdentifier("kkk_check_email", "id", getContext().getPackageName()));

		checkPhoneView.setTextColor(color);

		initPhoneView();

		checkPhoneView.setOnClickListener(this);
		checkUserPwdView.setOnClickListener(this);
		checkEmailView.setOnClickListener(this);

	    //刷新 绑定视图
		this.setOnRefreshView(new OnRefreshView() {
			@Override
			public void onRefreshView() {
				checkPhoneView.setTextColor(color);
				checkUserPwdView.setTextColor(Color.BLACK);
				checkEmailView.setTextColor(Color.BLACK);

				initPhoneView();
				initEmailView();
				Logger.d("PasswordAmendView.refreshBindView");
			}
		});
	}


	/**
	 * The bound-phone panel is inflated on the first call only. ll_phone doubles as the inflated
	 * flag because a ViewStub leaves the hierarchy after inflate() and cannot be found a second
	 * time. The mobile number text is written only at that first inflation.
	 */
	private void initPhoneDataView(){
		if(ll_phone==null){
			((ViewStub)findViewById(getResources().getIdentifier("viewstub_phone_data", "id", getContext().getPackageName()))).inflate();

			btnPhoneUpdatePwd = (Button) findViewById(getResources().getIdentifier("kkk_phone_update_pwd", "id", getContext().getPackageName()));
			btnGetCode = (Button) findViewById(getResources().getIdentifier("kkk_get_code", "id", getContext().getPackageName()));
			TextView tvMobile = (TextView) findViewById(getResources().getIdentifier("kkk_tv_mobile", "id", getContext().getPackageName()));

			et_code = (EditText) findViewById(getResources().getIdentifier("kkk_et_code", "id", getContext().getPackageName()));
			et_code_newpwd = (EditText) findViewById(getResources().getIdentifier("kkk_et_newpwd", "id", getContext().getPackageName()));

			ll_phone = (LinearLayout) findViewById(getResources().getIdentifier("kkk_ll_phone", "id", getContext().getPackageName()));

			tvMobile.setText(AccountActivity.userInfo.getMobile());

			// 获取验证码
			btnGetCode.setOnClickListener(new UpdateClick());

			btnPhoneUpdatePwd.setOnClickListener(new PasswordUpdateClick(this));
		}

		ll_phone.setVisibility(View.VISIBLE);
	}

	private LinearLayout ll_phone_nodata;
	private LinearLayout ll_phone;
	/**
	 * Same lazy pattern as the bound panel, for the message shown when no phone is bound.
	 */
	private void initPhoneNoDataView(){
    	if(ll_phone_nodata==null){
    		((ViewStub)findViewById(getResources().getIdentifier("viewstub_phone_nodata", "id", getContext().getPackageName()))).inflate();
    		ll_phone_nodata = (LinearLayout) findViewById(getResources().getIdentifier("kkk_ll_phone_nodata", "id", getContext().getPackageName()));
    	}

    	ll_phone_nodata.setVisibility(View.VISIBLE);
	}

	/**
	 * Both phone variants are hidden first, so switching between bound and unbound never leaves
	 * the other one showing. TextUtils.isEmpty treats both null and "" as not bound.
	 */
	final void initPhoneView(){
		if(ll_phone_nodata!=null)
			ll_phone_nodata.setVisibility(View.GONE);
		if(ll_phone!=null)
			ll_phone.setVisibility(View.GONE);

		//没有绑定手机
		boolean isNotBindMobile = TextUtils.isEmpty(AccountActivity.userInfo.getMobile());
		if (isNotBindMobile) {
        	initPhoneNoDataView();
        }else{
        	initPhoneDataView();
        }
	}

	private void initUserPwdDataView(){
		if(userPwdView==null){
			((ViewStub)findViewById(getResources().getIdentifier("viewstub_pwd_data", "id", getContext().getPackageName()))).inflate();

			et_username = (EditText) findViewById(getResources().getIdentifier("kkk_et_username", "id", getContext().getPackageName()));

			userPwdView = findViewById(getResources().getIdentifier("kkk_ll_userpwd", "id", getContext().getPackageName()));

			btnUesrUpdate = (Button) findViewById(getResources().getIdentifier("kkk_user_update_pwd", "id", getContext().getPackageName()));
			et_newPassword = (EditText) findViewById(getResources().getIdentifier("kkk_et_newPassword", "id", getContext().getPackageName()));
			et_oldPassword = (EditText) findViewById(getResources().getIdentifier("kkk_et_oldPassword", "id", getContext().getPackageName()));

			btnUesrUpdate.setOnClickListener(new PasswordUpdateClick(this));

			// When the session holds a password, the old-password field is prefilled and locked,
			// so the user only types the new one. With a null session password the field stays
			// editable and empty.
			if (KkkService.session.password != null) {
				this.et_oldPassword.setText(KkkService.session.password);
				this.et_oldPassword.setEnabled(false);
			}

			// The username is shown only as a hint in a disabled field, so it is displayed but
			// cannot be edited.
			et_username.setHint(AccountActivity.userInfo.getUserName());
			et_username.setEnabled(false);
		}
		userPwdView.setVisibility(View.VISIBLE);
	}

	private LinearLayout ll_email;
	private LinearLayout ll_email_nodata;

	private void initEmailDataView(){
		if(ll_email==null){
			((ViewStub)findViewById(getResources().getIdentifier("viewstub_email_data", "id", getContext().getPackageName()))).inflate();
			btnEmailUpdate = (Button) findViewById(getResources().getIdentifier("kkk_btn_send_email", "id", getContext().getPackageName()));

			TextView tvBindEmail = (TextView) findViewById(getResources().getIdentifier("kkk_tv_bind_email", "id", getContext().getPackageName()));

			ll_email = (LinearLayout) findViewById(getResources().getIdentifier("kkk_ll_email", "id", getContext().getPackageName()));

			// The bound email is shown masked through StringUtil2.maskAccount rather than in full;
			// like the mobile number, it is set only on first inflation.
			tvBindEmail.setText(StringUtil2.maskAccount(AccountActivity.userInfo.getEmail()));

			btnEmailUpdate.setOnClickListener(new PasswordUpdateClick(this));
		}

		ll_email.setVisibility(View.VISIBLE);
	}

	private void initEmailNoDataView(){
		if(ll_email_nodata==null){
			((ViewStub)findViewById(getResources().getIdentifier("viewstub_email_nodata", "id", getContext().getPackageName()))).inflate();
			ll_email_nodata = (LinearLayout) findViewById(getResources().getIdentifier("kkk_ll_email_nodata", "id", getContext().getPackageName()));
		}

		ll_email_nodata.setVisibility(View.VISIBLE);
	}

	/**
	 *邮箱布局
	 */
	final void initEmailView(){

		// Mirrors initPhoneView: hide both email variants, then choose by whether userInfo has a
		// non-empty email.
		if(ll_email_nodata!=null)
			ll_email_nodata.setVisibility(View.GONE);
		if(ll_email!=null)
			ll_email.setVisibility(View.GONE);

		//没有绑定邮箱
		boolean isNotBindEmail = TextUtils.isEmpty(AccountActivity.userInfo.getEmail());
		if (isNotBindEmail) {
        	initEmailNoDataView();
        }else{
        	initEmailDataView();
        }

	}

	/**
	 * 修改密码的点击事件
	 */
	@Override
	public void onClick(View v) {
		// Every header is reset to black and every panel already inflated is hidden before the
		// clicked tab is highlighted, so exactly one panel is visible afterwards. Panels never
		// inflated are still null and are skipped.
		checkPhoneView.setTextColor(Color.BLACK);
		checkUserPwdView.setTextColor(Color.BLACK);
		checkEmailView.setTextColor(Color.BLACK);

		if(ll_phone!=null)
			ll_phone.setVisibility(View.GONE);
		if(ll_phone_nodata!=null)
			ll_phone_nodata.setVisibility(View.GONE);
		if(userPwdView!=null)
			userPwdView.setVisibility(View.GONE);
		if(ll_email!=null)
			ll_email.setVisibility(View.GONE);
		if(ll_email_nodata!=null)
			ll_email_nodata.setVisibility(View.GONE);

		if(v == checkPhoneView){
			checkPhoneView.setTextColor(color);
			initPhoneView();
        }else if(v == checkUserPwdView){
        	checkUserPwdView.setTextColor(color);
        	initUserPwdDataView();
        }else if(v == checkEmailView){
			checkEmailView.setTextColor(color);
			initEmailView();
		}
	}

	class UpdateClick implements OnClickListener {

		@Override
		public void onClick(View v) {

			// Reacts only to an enabled get-code button. isSendCode is checked and then set, so a
			// second tap during a request does nothing. The request runs off the UI thread because
			// ServerApi.sendCode returns the response JSON string directly to its caller.
			if (v == btnGetCode && v.isEnabled()) {
				if (!isSendCode) {
					isSendCode = true;
					loadDialog = accountActivity.showProgress();
					new Thread(new Runnable() {
						public void run() {
							Looper.prepare();
							String jsonData = ServerApi.getInstance(getContext()).sendCode(AccountActivity.userInfo.getMobile(), 5);
							try {
								if(loadDialog!=null) loadDialog.dismiss();
								JSONObject json = new JSONObject(jsonData);
								int code = json.getInt("code");
								// A nonzero code means the server refused the request. The flag is
								// cleared so the user can retry, and the server's msg text is sent
								// as a what=2 toast.
								if (code != 0) {
									isSendCode = false;
									Message msg = new Message();
									msg.what = 2;
									msg.obj = json.getString("msg");
									handler.sendMessage(msg);
									return;
								} else {
									// On success the response is passed through parseJsonData
									// first, so code_sign and timeout are read from the processed
									// data rather than from the outer response.
									jsonData = ServerApi.getInstance(getContext())
											.parseJsonData(jsonData);
									json = new JSONObject(jsonData);
									code_sign = json.getString("code_sign");
									code_timeout = json.getString("timeout");

									// 60秒倒计时，isSendCode 被置为 false 时停止
									for (int i = 60; i > 0; i--) {
										if (!isSendCode)
											return;
										Message message = new Message();
										message.what = 1;
										message.obj = i;
										handler.sendMessage(message);
										try {
											Thread.sleep(1000);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
									isSendCode = false;
									// 验证码时间已到
									Message timeoutmsg = new Message();
									timeoutmsg.what = 1;
									timeoutmsg.obj = -1;
									handler.sendMessage(timeoutmsg);
								}
							} catch (Exception e) {
								// Any exception from the request or from JSON parsing lands here.
								// The flag is cleared and a fixed failure text is toasted.
								isSendCode = false;
								Message errmsg = new Message();
								errmsg.what = 2;
								errmsg.obj = "获取验证码失败";
								handler.sendMessage(errmsg);

							}
							Looper.myLooper().quit();
							Looper.loop();
						}
					}).start();
				}

			}
		}
	}

	/**
	 * Created during field initialisation with no explicit Looper, so it handles messages on the
	 * thread that constructs the view. A what=1 message carries an Integer countdown value; what=2
	 * carries a String to toast.
	 */
	Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
			if (message.what == 1) {// 验证码
				// Skips the update when the get-code button has not been inflated.
				if (btnGetCode == null) return;

				int timeout = (Integer) message.obj;
				if (timeout == -1) {
					btnGetCode.setText("重新获取");
				} else {
					btnGetCode.setText(timeout + "秒");
				}
			} else if (message.what == 2) {// 获取验证码失败
				ToastUitl.ToastMessage(getContext(), (String) message.obj);
			}
        }
    };

}
