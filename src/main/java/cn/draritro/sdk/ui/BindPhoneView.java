/*
 * Lets the user bind a phone number to the account, or unbind the one already bound, switching
 * between the two modes by whether AccountActivity.userInfo holds a mobile number. Requesting a
 * code validates the number, asks for confirmation first in unbind mode, then sendSMS calls
 * ServerApi on a worker thread. The worker stores code_sign and timeout and posts a per-second
 * countdown to the handler, which updates the button text. The bind button checks number and code,
 * then starts a BindPhone task with 1 (bind) or 2 (unbind). The worker and the UI share isSendCode
 * and isRefreshBindView.
 */
package cn.draritro.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;
import cn.draritro.sdk.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 绑定手机号码界面类
 */
public class BindPhoneView extends BaseAccountView implements View.OnClickListener {

	private Button bindView; // 绑定按钮
	private EditText etCode; // 编辑验证码
	Button btnGetCode; // 获取验证码按钮
	Button btnGetCodeUnbind;
	private EditText etPhoneNumber; // 输入手机号码
	private TextView hintView; // 提示信息
	int color = 0;
	Dialog loadDialog; // 加载数据的对话框

	String timeout; //获取有效期
	String codeSign; // 验证签名
	boolean isBindPhone; // 是否绑定手机
	String phoneNumber;
	String code;
	boolean isRefreshBindView;
	boolean isSendCode = false; // 是否发送验证码
	boolean isSendBindPhoneing; // 是否正在绑定手机
	BaseHintDialog hintDialog;
	AccountActivity accountActivity;
	/**
	 * Runs on the looper of the thread that builds the view. what 1 and 3 update the bind and
	 * unbind code buttons with obj seconds left, and obj -1 means the countdown ended. what 2
	 * toasts obj as a server message. what 4 resets a button's text, with obj 1 choosing the bind
	 * button.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1 || msg.what == 3) {
				int count = (Integer) msg.obj;
				if (count == -1) {
					if (msg.what == 1) {
						btnGetCode.setText("重新获取");
					} else {
						btnGetCodeUnbind.setText("重新获取");
					}
				} else {
					if (msg.what == 1) {
						btnGetCode.setText(count + "秒");
					} else {
						btnGetCodeUnbind.setText(count + "秒");
					}
				}
			} else if (msg.what == 2) {
				ToastUitl.ToastMessage(getContext(), (String) msg.obj);
			} else if(msg.what == 4 ) {
				int type = (Integer) msg.obj;
				if(type ==1) {
					btnGetCode.setText("获取验证码");
				} else {
					btnGetCodeUnbind.setText("获取验证码");
				}
			}
		};
	};

	/**
	 * Package-level readers of this view's state, used from outside the view, for example by
	 * BindPhoneViewBindPhoneClosure through access$300.
	 */
	static AccountActivity access$300(BindPhoneView view) {
		return view.accountActivity;
	}

	static String access$500(BindPhoneView view) {
		return view.codeSign;
	}

	static String access$600(BindPhoneView view) {
		return view.timeout;
	}

	static boolean access$900(BindPhoneView view) {
		return view.isBindPhone;
	}

	/**
	 * True only when the text is non-empty and Utils.phoneValidation accepts it.
	 */
	private boolean checkPhoneNumber(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber) || !Utils.phoneValidation(phoneNumber)) {
			return false;
		}
		return true;
	}

	public BindPhoneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public BindPhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Only this constructor sets accountActivity. With the other two it stays null, so title
	 * updates and activity callbacks are skipped.
	 */
	public BindPhoneView(Context context, AccountActivity activity) {
		super(context);
		this.accountActivity = activity;

		init(context);
	}


	/**
	 * The layout and ids are looked up by name in the running app's package, so kkk_bound_phone
	 * and every kkk_ id below must exist there.
	 */
	private void init(Context context) {
		final LayoutInflater inflate = LayoutInflater.from(getContext());
		int resourceID = this.getResources().getIdentifier("kkk_bound_phone",
				"layout", getContext().getPackageName());

		inflate.inflate(resourceID, this);
        resourceID = getResources().getIdentifier("kkk_btn_bind", "id", getContext().getPackageName());
		bindView = (Button) findViewById(resourceID);

		resourceID = getResources().getIdentifier("kkk_get_code", "id", getContext().getPackageName());
		btnGetCode = (Button) findViewById(resourceID);

		resourceID = getResources().getIdentifier("kkk_get_code_unbind", "id", getContext().getPackageName());
		btnGetCodeUnbind = (Button) findViewById(resourceID);

		resourceID = getResources().getIdentifier("kkk_phone_number", "id", getContext().getPackageName());
		etPhoneNumber = (EditText) findViewById(resourceID);

		resourceID = getResources().getIdentifier("kkk_et_code", "id", getContext().getPackageName());
		etCode = (EditText) findViewById(resourceID);

		resourceID = getResources().getIdentifier("kkk_hint", "id", getContext().getPackageName());
		hintView = (TextView) findViewById(resourceID);

		bindView.setOnClickListener(this);
		btnGetCode.setOnClickListener(this);
		btnGetCodeUnbind.setOnClickListener(this);

		// A non-empty mobile on the current user selects unbind mode, and anything else selects
		// bind mode.
		if (AccountActivity.userInfo != null
				&& !TextUtils.isEmpty(AccountActivity.userInfo.getMobile())) {
			// 已经绑定，解绑手机
			refreshBindView(false);
		} else {
			// 未绑定， 绑定手机
			refreshBindView(true);
		}
	}
	/**
	 * Clearing isSendCode lets a fresh code request through after switching modes.
	 */
	private void initBindView() {
		isSendCode = false;
		Logger.d("初始化绑定视图");
		isBindPhone = true;
		hintView.setText("绑定手机可提升账户安全等级\n请输入提示进行验证绑定");
		bindView.setText("绑定手机");
		if(accountActivity !=null) {
			accountActivity.setTitleText("绑定手机");
		}

		etCode.setText("");
		etPhoneNumber.setText("");
		etPhoneNumber.setEnabled(true);
		btnGetCode.setText("获取验证码");
		btnGetCode.setVisibility(VISIBLE);
		btnGetCodeUnbind.setVisibility(GONE);
	}

	/**
	 * Fills the number from userInfo and locks the field, so userInfo must be non-null whenever
	 * this mode is chosen.
	 */
	private void initUnBindView() {
		// 初始化解绑界面
		isSendCode = false;
		Logger.d("初始化解绑视图");
		isBindPhone = false;
		hintView.setText("您的账号已绑定手机\n解除绑定会降低账户的安全等级");
		bindView.setText("解除绑定");
		if(accountActivity !=null) {
			accountActivity.setTitleText("解绑手机");
		}
		etCode.setText("");
		etPhoneNumber.setText(AccountActivity.userInfo.getMobile());
		etPhoneNumber.setEnabled(false);
		btnGetCodeUnbind.setText("获取验证码");
		btnGetCode.setVisibility(GONE);
		btnGetCodeUnbind.setVisibility(VISIBLE);
	}

	final void refreshBindView(boolean isBind) {
	 	if(isBind) {
	 		 initBindView();
		} else {
		    initUnBindView();
		}
	}
	
	
	/**
	 * flag 1 comes from the bind-mode code button and flag 2 from the unbind-mode one.
	 */
	private void sendBindPhone(final int flag) {
		Logger.d("点击发送验证码 " +flag);
		// Ignores taps while a request or its countdown is still running.
		if (isSendCode) {
			return;
		}

		final String phoneNumber = etPhoneNumber.getText().toString();

		boolean isCorrectNumber = checkPhoneNumber(phoneNumber);
		if (!isCorrectNumber) {
			ToastUitl.ToastMessage(getContext(), "手机号码不正确");
			return;
		}

		// Unbinding asks for confirmation with the user name first. Confirm sends the SMS, and
		// cancel refreshes the activity and pops this view.
		if(flag == 2) {
			String message = AccountActivity.userInfo.getUserName();

			OnClickListener onDismiss = new OnClickListener() { // 回调

				@Override
				public void onClick(View v) {
					hintDialog.dismiss();
					sendSMS(flag, phoneNumber);
				}
			};

			OnClickListener onCancel = new OnClickListener() {

				@Override
				public void onClick(View v) {
					hintDialog.dismiss();
					if (accountActivity != null) {
						accountActivity.refreshView();
						accountActivity.refreshUserInfo();
						accountActivity.popView();
					}
				}
			};

			hintDialog = showUnBindPhoneHint(message,onDismiss, onCancel);
		} else {
			sendSMS(flag, phoneNumber);
		}


	}
	final void sendSMS(final int flag, final String phone) {
		// Set before the thread starts, so taps during the request are dropped by sendBindPhone.
		isSendCode = true;
		loadDialog = DialogHelper.showProgress(getContext(), "",
				false);
		loadDialog.show();

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				Looper.prepare();
				// Maps the UI flag to the server's code type: flag 1 sends type 3, and any other
				// flag sends type 4.
				int type = 3;
				if(flag != 1) {
					type = 4;
				}
				String resultJson = ServerApi.getInstance(getContext())
						.sendCode(phone, type);

				try {

					if (loadDialog != null) {
						loadDialog.dismiss();
					}
					JSONObject js = new JSONObject(resultJson);
					// Reads code as an int and compares its text form to "0", so any non-zero
					// value toasts the server's msg and stops.
					String errorCode = js.getInt("code")+ "";

					if (!"0".equals(errorCode)) {
						Message msg = new Message();
						msg.what = 2;
						msg.obj = js.getString("msg");
						handler.sendMessage(msg);
						return;
					}
					// parseJsonData turns the reply into the JSON that carries code_sign and
					// timeout, which the access$ readers later hand out.
					resultJson = ServerApi.getInstance(getContext())
							.parseJsonData(resultJson);
					JSONObject jsonObject = new JSONObject(resultJson);

					codeSign = jsonObject.getString("code_sign");
					timeout = jsonObject.getString("timeout");
					// Posts 60, 59, … 1, one per second, so a full run takes about 60 seconds,
					// then posts -1 to show "重新获取". If isRefreshBindView becomes true, the next
					// tick posts what 4 to reset the button, clears the flag and returns.
					for (int i = 60; i > 0; i--) {
						if (isRefreshBindView) {
							Message msg = new Message();
							msg.what = 4;
							msg.obj = flag;
							handler.sendMessage(msg);
							isRefreshBindView = false;
							return;
						}

						Message msg = new Message();
						msg.what =   (flag ==1 ? 1 : 3);
						msg.obj = i;
						handler.sendMessage(msg);
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

					}

					Message msg = new Message();
					msg.what = flag == 1 ? 1 : 3;
					msg.obj = -1;
					handler.sendMessage(msg);
				} catch (JSONException e) {
					e.printStackTrace();
				} finally {
					// Runs on every exit, including the error-code return and JSON failures, so a
					// new code can be requested.
					isSendCode = false;
				}
				Looper.myLooper().quit();
				Looper.loop();
			}
		});
		thread.start();

	}


	@Override
	public void onClick(View v) {
		if (v == bindView) {
			phoneNumber = etPhoneNumber.getText().toString();
			code = etCode.getText().toString();

			if (!checkPhoneNumber(phoneNumber)) {
				ToastUitl.ToastMessage(getContext(), "手机号码不正确");
				return;
			}
			if (TextUtils.isEmpty(code)) {
				ToastUitl.ToastMessage(getContext(), "验证码不能为空");
				return;
			}
			// Flags a bind or unbind submission as in progress.
			isSendBindPhoneing = true;
			// The task flag follows the current mode: 1 binds the entered number and 2 unbinds the
			// shown one.
			if(isBindPhone) {
				// 提交到服务器
				new BindPhone(this).execute(1);
			} else { // 解绑手机
				new BindPhone(this).execute(2);
			}
		} else if (v == btnGetCode) { // 获取验证码
			sendBindPhone(1);
		} else if (v == btnGetCodeUnbind) {
			sendBindPhone(2);
		}
	}

}
