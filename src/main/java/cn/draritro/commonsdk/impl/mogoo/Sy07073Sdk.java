/*
 * Adapts a channel SDK to the ChannelSdk interface by forwarding init, login, pay, switchAccount
 * and exit to the SDK singleton, each with a callback object that receives this instance. Nearly
 * every method first stores the given Activity in a shared field, which later calls and the inner
 * task reuse. LoginVerifyTask posts the stored username and token, signed with MD5, to a
 * verification server off the main thread while a progress dialog is shown. It then sends "ok" or
 * "err" to the handler. A successful check stores uid, which submitExtendData needs before it
 * reports anything.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.DialogUtil;
import cn.draritro.commonsdk.util.MD5Util;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

import sy07073.mobile.game.sdk.SDKCallBack;
import sy07073.mobile.game.sdk.SY07073API;

public class Sy07073Sdk implements ChannelSdk{
	private final String channelCode = "07073";
	private int channelId ;
	private String channelKey;
	String username;
	String token;
	Dialog loadingDialog;
	/**
	 * Static, so it is shared by every instance; login resets it to the current time.
	 */
	static long loginStartTime = 0;
	/**
	 * Static and assigned only when a verification succeeds; submitExtendData does nothing while
	 * it is empty.
	 */
	static String uid;
	Activity activity;
	CommonSdkCallBack callBack;

	/**
	 * Receives Message objects whose obj is "ok" or "err" from onVerifyResult.
	 */
	private Handler handler = new ResultHandler(this);
 
	@Override
	public String getChargeOrder(final CommonSdkChargeInfo data, Activity activity) {
		return null;
	}

	@Override
	public boolean hasExitView(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void pay(final Activity activity, final CommonSdkChargeInfo data) {
		this.activity = activity;
		int sid = 0;
		try {
			// A non-numeric server id leaves sid at 0 instead of stopping the payment.
			sid = Integer.parseInt(data.getServerId());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		SY07073API.getInstance().pay(this.activity, new Sy07073PayCallback(this), username, token, sid,  data.getAmount()/100, URLEncoder.encode(data.getCallBackInfo()));
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
		
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void switchAccount(final Activity activity, final CommonSdkLoginInfo data) {
		this.activity = activity;
		SY07073API.getInstance().switchAccount(activity, new Sy07073SwitchAccountCallback(this), username, token);
	}

	@Override
	public boolean exit(Activity activity) {
		this.activity = activity;
		SY07073API.getInstance().exitSDK(this.activity, new ExitCallback(this));
		// Returns true whatever the SDK's exit callback later reports.
		return true;
	}

	@Override
	public void setFlowViewVisible(Activity activity, boolean hasFocus) {
		this.activity = activity;
	}

	@Override
	public void setDebugMode(boolean debugMode) {
	}

	@Override
	public void login(final Activity activity, CommonSdkLoginInfo data) {
		this.activity = activity;
		loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		DebugLog.logDebug("登陆开始--");
		SY07073API.getInstance().login(this.activity, new Sy07073LoginCallback(this));
	}

	@Override
	public void submitExtendData(final Activity activity, final CommonSdkExtendData data) {
		if(!TextUtils.isEmpty(uid)){
			// The report runs on a new thread, so the calling thread does not wait on network
			// work.
			new Thread(new Sy07073ExtendDataTask(this, activity, data)).start();
		}
	}

	@Override
	public void init(final Activity activity, CommonSdkInitInfo data, CommonSdkCallBack callContext) {
		this.activity = activity;
		this.callBack = callContext;
		// The channel id and key are used in the verification signature, so init must run before a
		// login is verified.
		channelId = PhoneInfoUtil.get07073CId(this.activity);
		channelKey = PhoneInfoUtil.get07073Key(this.activity);
		SY07073API.getInstance().init(this.activity, new Sy07073InitCallback(this));
	}

	/**
	 * Background account check. onPreExecute shows the dialog on the UI thread, verifyAccount does
	 * the request, and onVerifyResult closes the dialog and posts the outcome.
	 */
	class LoginVerifyTask extends AsyncTask<Void, Void, String> {
		final Sy07073Sdk sdk = Sy07073Sdk.this;

		public LoginVerifyTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadingDialog = DialogUtil.createProgressDialog(activity, "账号验证", "正在请求服务器验证...", new VerifyCancelListener(this));
		}

		@Override
		protected String doInBackground(Void... params) {
			return verifyAccount(params);
		}

		@Override
		protected void onPostExecute(String result) {
			onVerifyResult(result);
		}

		protected String verifyAccount(Void... params) {
			String result = null;
			try {
				// A separate thread cancels the dialog after 10 seconds if it is still showing,
				// even while the request is still running.
				new Thread(new DialogTimeoutTask(this)).start();
				String url = "http://sdk.07073sy.com/index.php/User/v4";
				// signature: md5 of the request parameters followed by the channel key
				StringBuilder sb = new StringBuilder();
				// Builds the signed string; for example, id 5, token t and user u give
				// "pid=5&token=t&username=u" with the key appended directly after it, with no
				// separator.
				sb.append("pid=");
				sb.append(channelId);
				sb.append("&token=");
				sb.append(token);
				sb.append("&username=");
				sb.append(username);
				sb.append(channelKey);
				String md5Sign = MD5Util.md5(sb.toString());
				result = ExtendDataReporter.getInstance(activity)
						.postUserInfo(url, username, token, channelId + "", md5Sign);
			} catch (Exception e) {
				// Any failure in building or posting becomes null, which onVerifyResult treats as
				// a failed check.
				result = null;
				e.printStackTrace();
			}
			return result;
		}

		protected void onVerifyResult(String result) {
			super.onPostExecute(result);
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.cancel();
			}

			// The message defaults to "err" and becomes "ok" only when state is 1 and data.uid can
			// be read.
			Message msg = new Message();
			msg.obj = "err";

			if (result == null) {
				handler.sendMessage(msg);
				ToastUtil.show(activity, "验证失败，请重新登陆");
			} else {
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(result);
					// A missing or non-integer state throws, and the catch below reports that as a
					// failure.
					int state = jsonObject.getInt("state");
					if (state != 1) {
						DebugLog.logDebug("账号验证结束：失败");
						handler.sendMessage(msg);
					} else {
						JSONObject data = jsonObject.getJSONObject("data");

						// The numeric uid is stored as a string, so a value of 42 becomes "42".
						uid = data.getInt("uid") + "";
						DebugLog.logDebug("账号验证结束：成功");
						msg.obj = "ok";
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Parse errors send the same "err" message and show the same toast as a null
					// result.
					handler.sendMessage(msg);
					ToastUtil.show(activity, "验证失败，请重新登陆");
				}
			}
		}
	}
}
