/*
 * Runs one in-app purchase through the CommonSdk charge view. payForProduct checks SDK state on
 * the main thread and registers a callback that forwards SDK results to IAPWrapper.onPayResult. It
 * then calls createOrderId, which posts the purchase data to the order server. On a usable reply,
 * onResponse stores the order id in the static mOrderId and calls pay, which builds the charge
 * info on the main thread. pay reads mOrderId, so it must only run after a reply has set it; the
 * static mContext and mOrderId are shared by every instance.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;

import com.peltetra.Util.SdkHttpListener;
import com.peltetra.framework.java.RSDKIAP;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * KKK Wan payment plugin: requests an order id from the server, then opens
 * the CommonSdk charge view.
 */
public class IAPOnlineKKKWan implements InterfaceIAP {
	/**
	 * Each constructor call overwrites this. pay casts it to Activity, so it must be an Activity.
	 */
	static Context mContext = null;
	private static boolean mDebug;
	/**
	 * Set in onResponse and read later by pay's Runnable and by getOrderId. It stays null until
	 * the first order reply arrives.
	 */
	private static String mOrderId;
	private static final String TAG = IAPOnlineKKKWan.class.getSimpleName();

	public IAPOnlineKKKWan(Context context) {
		mContext = context;
		UserKKKWan.LogUtils.d(TAG, "new");
	}

	final void createOrderId(final Hashtable<String, String> productInfo) {
		String productId = productInfo.get("Product_Id");
		String productName = productInfo.get("Product_Name");
		String productPrice = productInfo.get("Product_Price");
		String productCount = productInfo.get("Product_Count");
		String roleId = productInfo.get("Role_Id");
		String roleName = productInfo.get("Role_Name");
		String roleGrade = productInfo.get("Role_Grade");
		String roleBalance = productInfo.get("Role_Balance");
		String serverId = productInfo.get("Server_Id");
		String ext = productInfo.get("EXT");
		if (ext == null)
			ext = "";
		// Product_Price and Product_Count must be numeric strings. A null or malformed value
		// throws here, before any request is sent.
		float price = Float.parseFloat(productPrice);
		int count = Integer.parseInt(productCount);
		if (count < 1) {
			count = 1;
		}
		// total is at least 1
		float total = price * count;
		if (total < 1.0) {
			total = 1.0F;
		}
		// The cast truncates to whole units. For example, 0.3 × 2 = 0.6 is raised to 1.0 and gives
		// "1", and 6.5 × 1 gives "6".
		int priceAll = (int) total;
		String amount = Integer.toString(priceAll);
		String userId = KKKWanWrapper.getUserID();
		Hashtable<String, String> params = IAPWrapper
				.formatPayRequestData(amount, roleId, serverId, userId, productId,
						productName, amount, "gold", String.valueOf(count), ext);
		String orderUrl = Wrapper
				.getSDKParm_r_order_url(KKKWanWrapper.getSDKServerName());
		// The order endpoint is looked up by the SDK server name and sent along with the request
		// parameters.
		params.put("r_order_url", orderUrl);
		final SdkHttpListener listener = new SdkHttpListener() {
			public void onError() {
				UserKKKWan.LogUtils.e(TAG, "listener::onError");
				// A failed HTTP request reports code 3 with an empty message and never reaches
				// pay.
				IAPWrapper
						.onPayResult(IAPOnlineKKKWan.this, 3,
								"");
			}

			public void onResponse(String response) {
				StringBuilder sb = new StringBuilder("listener");
				sb.append("::onResponse::paramString->").append(response);
				UserKKKWan.LogUtils.d(TAG, sb.toString());
				GetOrderIdCallbackDataInfo info = IAPWrapper
						.handlerGetOrderIdDataFromServer(response,
								new IPayCallback() {
									@Override
									public void onSuccessed(int code,
											String msg) {
									}

									@Override
									public void onFailed(int code, String msg) {
										IAPWrapper.onPayResult(IAPOnlineKKKWan.this, 3, "");
									}
								});
				// A null result ends the purchase here. A failure report only comes from the
				// onFailed above, which uses code 3.
				if (info == null) {
					return;
				}
				// Stored before pay runs, because pay reads it later inside a main-thread
				// Runnable.
				mOrderId = info.orderId;
				pay(productInfo);
			}
		};

		IAPWrapper.getPayOrderId(mContext, params, listener);
	}

	private void pay(final Hashtable<String, String> productInfo) {
		PluginWrapper.runOnMainThread(new Runnable() {
			public void run() {
				String productId = productInfo.get("Product_Id");
				String productName = productInfo.get("Product_Name");
				String productPrice = productInfo.get("Product_Price");
				String productCount = productInfo.get("Product_Count");
				String roleId = productInfo.get("Role_Id");
				String roleName = productInfo.get("Role_Name");
				String roleGrade = productInfo.get("Role_Grade");
				String roleBalance = productInfo.get("Role_Balance");
				String serverId = productInfo.get("Server_Id");
				String coinNum = productInfo.get("Coin_Num");
				String ext = productInfo.get("EXT");

				// The channel id decides whether the product id is replaced for Lenovo or Coolpad.
				int channelId = CommonSdkManger.getInstance()
						.getPlatformChanleId(mContext);
				Log.d(TAG, "Coin_Num----->" + coinNum);
				// Lenovo takes its product id from the EXT json
				if (channelId == CommonSdkChanleId.LENOVO && ext != null) {
					JSONObject extJson = null;
					try {
						extJson = new JSONObject(ext);
						// optString gives an empty string when the key is missing. If EXT is not
						// valid JSON, productId keeps Product_Id.
						productId = extJson.optString("Platform_Product_Id");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if (channelId == CommonSdkChanleId.COOLPAD && ext != null) {
					// On Coolpad, any non-null EXT forces the fixed product id "1".
					productId = "1";
				}
				float price = Float.parseFloat(productPrice);
				int count = Integer.parseInt(productCount);
				if (count < 1) {
					count = 1;
				}
				float total = price * count;
				if (total < 1.0) {
					total = 1.0F;
				}
				// amount in cents
				int priceAll = (int) (total * 100.0F);
				String p_price = Integer.toString(priceAll);
				// A missing level or balance is sent as the placeholder "none".
				if (roleGrade == null) {
					roleGrade = "none";
				}
				if (roleBalance == null) {
					roleBalance = "none";
				}
				CommonSdkChargeInfo commonSdkChargeInfo = new CommonSdkChargeInfo();
				commonSdkChargeInfo.setProductId(productId);
				commonSdkChargeInfo
						.setProductName(KKKWanWrapper.getProductName());
				commonSdkChargeInfo.setAmount(Integer.parseInt(p_price));
				// Coin_Num must be an integer string. A null or malformed value throws inside the
				// Runnable.
				commonSdkChargeInfo.setChargeMount(Integer.valueOf(coinNum));
				commonSdkChargeInfo.setRoleId(roleId);
				commonSdkChargeInfo.setRoleName(roleName);
				commonSdkChargeInfo.setRoleLevel(roleGrade);
				commonSdkChargeInfo.setLastMoney(roleBalance);
				commonSdkChargeInfo.setServerId(serverId);
				commonSdkChargeInfo.setServerName("none");
				commonSdkChargeInfo.setRate(KKKWanWrapper.getRate());
				commonSdkChargeInfo.setSociaty("none");
				commonSdkChargeInfo.setVipLevel("none");
				commonSdkChargeInfo.setDes(productName);
				// The order id from the server is attached as callback info for this charge.
				commonSdkChargeInfo.setCallBackInfo(mOrderId);
				commonSdkChargeInfo
						.setCallbackURL(Wrapper
								.getSDKParm_r_nofify_url(KKKWanWrapper
										.getSDKServerName()));
				// Throws ClassCastException if mContext is not an Activity.
				CommonSdkManger.getInstance().showChargeView(
						(Activity) mContext, commonSdkChargeInfo);

			}
		});
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getPluginId() {
		return KKKWanWrapper.getPluginId();
	}

	public String getPluginVersion() {
		return KKKWanWrapper.getPluginVersion();
	}

	public String getSDKVersion() {
		return KKKWanWrapper.getSDKVersion();
	}

	public void payForProduct(final Hashtable<String, String> productInfo) {
		// The pay state is reset before any check, so an earlier purchase's state does not carry
		// over.
		RSDKIAP.getInstance().resetPayState();

		PluginWrapper.runOnMainThread(new Runnable() {
			public void run() {
				// The checks run in order: init, network, allow-pay. The first two failures report
				// code 6 with a message.
				if (!KKKWanWrapper.isIsInited()) {
					IAPWrapper.onPayResult(IAPOnlineKKKWan.this, 6,
							"SDK init failed");
				} else if (!KKKWanWrapper.networkReachable(mContext)) {
					IAPWrapper.onPayResult(IAPOnlineKKKWan.this, 6,
							"Network not connect");
				} else if (!KKKWanWrapper.getAllowPay()) {
					// Refusal here only shows a short toast (duration 0) and reports no pay
					// result.
					Toast.makeText(mContext, KKKWanWrapper.getAllowPayDes(), 0)
							.show();
				} else {
					// Registered before the order request, so SDK results reach onPayResult with
					// the SDK's own code and message.
					KKKWanWrapper.setIPayCallback(new IPayCallback() {
						public void onFailed(int code, String msg) {
							IAPWrapper.onPayResult(IAPOnlineKKKWan.this, code,
									msg);
						}

						public void onSuccessed(int code, String msg) {
							IAPWrapper.onPayResult(IAPOnlineKKKWan.this, code,
									msg);
						}
					});
					createOrderId(productInfo);
				}
			}
		});

	}

	public void setDebugMode(boolean debug) {
		mDebug = debug;
	}
}
