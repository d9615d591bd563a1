package cn.draritro.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ExtendDataReporter;
import cn.draritro.commonsdk.api.SdkExtension;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.impl.mogoo.ChSdkAdapter;
import cn.draritro.commonsdk.impl.mogoo.ChangMengChannel;
import cn.draritro.commonsdk.impl.mogoo.FanyueSdkAdapter;
import cn.draritro.commonsdk.impl.mogoo.FortyNineYouSdk;
import cn.draritro.commonsdk.impl.mogoo.KaopuSdk;
import cn.draritro.commonsdk.impl.mogoo.KkkSdkImpl;
import cn.draritro.commonsdk.impl.mogoo.LbSdkAdapter;
import cn.draritro.commonsdk.impl.mogoo.LinyouSdkImpl;
import cn.draritro.commonsdk.impl.mogoo.MomoSdk;
import cn.draritro.commonsdk.impl.mogoo.Sdk360Impl;
import cn.draritro.commonsdk.util.DebugLog;
import cn.draritro.commonsdk.util.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合SDK入口：按清单meta-data 3KWAN_Platform_ChanleId（CommonSdkChanleId的值）选出渠道实现，
 * 把初始化、登录、支付、角色数据、浮窗、退出和Activity生命周期交给它
 */
public class CommonSdkManger {
	public static final int INIT_SDK_SUCCESS = 0;
	public static final int INIT_SDK_FAIL = 1;
	public static final int SWITCH_USER = 2;
	public static final int CHARGE_SUCCESS = 3;
	public static final int CHARGE_FAIL = 4;
	public static final int INIT_SDK_EXIT = 5;

	public static final String PLATFORM_CHANLE_ID = "3KWAN_Platform_ChanleId";
	public static final String KKK_CHANLE_ID = "3KWAN_ChanleId";
	private static final String IMPL_PACKAGE = "cn.draritro.commonsdk.impl.mogoo.";

	/** 渠道号 -> 渠道实现类名 */
	static final SparseArray<String> CHANNELS = new SparseArray<String>();
	static {
		CHANNELS.put(CommonSdkChanleId.KKK, "KkkSdkImpl");
		CHANNELS.put(CommonSdkChanleId.WANDOUJIA, "WandouSdk");
		CHANNELS.put(CommonSdkChanleId.QIHU360, "Sdk360Impl");
		CHANNELS.put(CommonSdkChanleId.GAME3G, "GameLoginManager");
		CHANNELS.put(CommonSdkChanleId.ANFAN, "AnFengSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.DANGLE, "DownjoySdk");
		CHANNELS.put(CommonSdkChanleId.HUAWEI, "HuaweiSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.JINLI, "GioneeSdk");
		CHANNELS.put(CommonSdkChanleId.KENO, "KenoCommonSdk");
		CHANNELS.put(CommonSdkChanleId.XIAOMI, "XiaomiSdk");
		CHANNELS.put(CommonSdkChanleId.OPPO, "OppoCommonSdk");
		CHANNELS.put(CommonSdkChanleId.UC, "cn.draritro.commonsdk.impl.BaseChannelSdk");
		CHANNELS.put(CommonSdkChanleId.BAIDU, "BaiduSdk");
		CHANNELS.put(CommonSdkChanleId.LENOVO, "LenovoSdk");
		CHANNELS.put(CommonSdkChanleId.UNION, "SdkImpl");
		CHANNELS.put(CommonSdkChanleId.HTC, "JoloSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.SYZJ, "SogouSdk");
		CHANNELS.put(CommonSdkChanleId.ANZHI, "AnzhiSdkImpl");
		CHANNELS.put(CommonSdkChanleId.MOGOO, "MogooSdkImpl");
		CHANNELS.put(CommonSdkChanleId.VIVO, "VivoSdk");
		CHANNELS.put(CommonSdkChanleId.XUNLEI, "XunleiSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.YOULE, "XdwanAdapter");
		CHANNELS.put(CommonSdkChanleId.YOUMI, "UmipayAdapter");
		CHANNELS.put(CommonSdkChanleId.YYWAN, "YayawanSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.GS, "GuangsuSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.DDLE, "DevSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.YWAN, "YaowanSdk");
		CHANNELS.put(CommonSdkChanleId.TianWan, "TianwanSdk");
		CHANNELS.put(CommonSdkChanleId.MEIZU, "MzLoginManager");
		CHANNELS.put(CommonSdkChanleId.KKK_TENGXUN, "CommonSdkImpl");
		CHANNELS.put(CommonSdkChanleId.UUCUN, "UucunSdk");
		CHANNELS.put(CommonSdkChanleId.ZHIDIAN, "ZhiDianSdk");
		CHANNELS.put(CommonSdkChanleId.BAINA, "BaiNaAdapter");
		CHANNELS.put(CommonSdkChanleId.FANYUE, "FanyueSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.COOLPAD, "CoolpadSdk");
		CHANNELS.put(CommonSdkChanleId.ZHUODONG, "JodoSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.YYHUI, "YyhSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.JIFENG, "GfanSdk");
		CHANNELS.put(CommonSdkChanleId.ANJUBAO, "AjbSdkImpl");
		CHANNELS.put(CommonSdkChanleId.DOUDOU, "FhSdk");
		CHANNELS.put(CommonSdkChanleId.LEWAN, "LewanSdk");
		CHANNELS.put(CommonSdkChanleId.FANYUEDUOWAN, "FyduowanSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.MOMO, "MomoSdk");
		CHANNELS.put(CommonSdkChanleId.HUANLIU, "ZhiyouSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.SDK4399, "OperateSdkImpl");
		CHANNELS.put(CommonSdkChanleId.YOUKU, "YoukuSdk");
		CHANNELS.put(CommonSdkChanleId.XMW, "TokenAuthSdk");
		CHANNELS.put(CommonSdkChanleId.YOUZISDK, "YouZiSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.SDK65, "Sdk65Adapter");
		CHANNELS.put(CommonSdkChanleId.YouLong, "YlSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.PPS, "PpsSdkImpl");
		CHANNELS.put(CommonSdkChanleId.KUGOU, "KugouPlatform");
		CHANNELS.put(CommonSdkChanleId.CAOHUA, "ChSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.LinYouYJ, "SnowfishChannel");
		CHANNELS.put(CommonSdkChanleId.JDKJ, "JdSdkPlatform");
		CHANNELS.put(CommonSdkChanleId.LinYou, "LinyouSdkImpl");
		CHANNELS.put(CommonSdkChanleId.SoGou, "SdkContext");
		CHANNELS.put(CommonSdkChanleId.DIYIQU_AB, "DiyiquSdk");
		CHANNELS.put(CommonSdkChanleId.ZHANGYUE, "ZhangyueSdk");
		CHANNELS.put(CommonSdkChanleId.SINA, "SinaSdkImpl");
		CHANNELS.put(CommonSdkChanleId.GAME_37, "SdkAdapter");
		CHANNELS.put(CommonSdkChanleId.JRTT, "ToutiaoSdk");
		CHANNELS.put(CommonSdkChanleId.EWan, "SuperSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.ZhuoYi, "ZyscSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.MZYW, "MuzhiChannelSdk");
		CHANNELS.put(CommonSdkChanleId.CAOHUA_MSDK, "CommonSdkImpl");
		CHANNELS.put(CommonSdkChanleId.CC_SDK, "CcPayAdapter");
		CHANNELS.put(CommonSdkChanleId.PaoJiao, "PaojiaoSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.ShouYouBang, "YouaiSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.AnQu, "AnquSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.SDK_07073, "Sy07073Sdk");
		CHANNELS.put(CommonSdkChanleId.LieBao, "LbSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.KuaiYong, "AnGuoPlatform");
		CHANNELS.put(CommonSdkChanleId.DuWan, "DuwanSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.KaoPu, "KaopuSdk");
		CHANNELS.put(CommonSdkChanleId.Sdk_49you, "FortyNineYouSdk");
		CHANNELS.put(CommonSdkChanleId.ShouMeng, "ShouMengSdk");
		CHANNELS.put(CommonSdkChanleId.DianDian, "DianDianSdk");
		CHANNELS.put(CommonSdkChanleId.chacha1, "FlamingoSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.huasuo, "NiuSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.shunwang, "ShunwangSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.BenShouJi, "BsjSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.ZLZS, "ZlzsSdk");
		CHANNELS.put(CommonSdkChanleId.DianDianLeGou, "TtwSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.xscm, "FfSdk");
		CHANNELS.put(CommonSdkChanleId.ll, "LiulianCommonSdk");
		CHANNELS.put(CommonSdkChanleId.leshi, "LetvSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.changmeng, "ChangMengChannel");
		CHANNELS.put(CommonSdkChanleId.AngDa, "AngdaChannel");
		CHANNELS.put(CommonSdkChanleId.QMYX, "QmyxSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.shxj, "ShxjSdk");
		CHANNELS.put(CommonSdkChanleId.YSDK, "YsdkChannel");
		CHANNELS.put(CommonSdkChanleId.QMZS, "QmzsSdkImpl");
		CHANNELS.put(CommonSdkChanleId.MoLi, "MoliChannelSdk");
		CHANNELS.put(CommonSdkChanleId.Mzw, "MuzhiwanCommonSdk");
		CHANNELS.put(CommonSdkChanleId.Samsung_AIBEI, "SamsungSdk");
		CHANNELS.put(CommonSdkChanleId.PPTV, "PptvSdkImpl");
		CHANNELS.put(CommonSdkChanleId.MGuo, "MangoSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.Nubiya, "NubiaSdkImpl");
		CHANNELS.put(CommonSdkChanleId.GaoShouYou, "SdkCore");
		CHANNELS.put(CommonSdkChanleId.Samsung_YX, "SamsungYxSdk");
		CHANNELS.put(CommonSdkChanleId.Ledi, "LediSdkImpl");
		CHANNELS.put(CommonSdkChanleId.Pada, "PadaSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.Qixiazi, "QixiaziSdk");
		CHANNELS.put(CommonSdkChanleId.Yuewan, "YuewanSdkAdapter");
		CHANNELS.put(CommonSdkChanleId.ZenGame, "ZenCoreSdk");
	}

	private static CommonSdkManger instance;

	private ChannelSdk channelSdk;
	private Activity activity;
	private CommonSdkCallBack callBack;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized CommonSdkManger getInstance() {
		if (instance == null) {
			instance = new CommonSdkManger();
		}
		return instance;
	}

	private static int metaInt(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData == null ? -1 : metaData.getInt(name, -1);
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	/** 渠道号（CommonSdkChanleId），没有配置时为-1 */
	public int getPlatformChanleId(Context context) {
		return metaInt(context, PLATFORM_CHANLE_ID);
	}

	/** 3K的子渠道号 */
	public String getKKKChanleId(Context context) {
		return metaInt(context, KKK_CHANLE_ID) + "";
	}

	/** 本渠道的实现，第一次用时按渠道号创建 */
	public ChannelSdk getChannelSdk(Context context) {
		if (channelSdk == null) {
			int chanleId = getPlatformChanleId(context);
			String className = CHANNELS.get(chanleId);
			if (className == null) {
				throw new IllegalStateException("no channel sdk for " + PLATFORM_CHANLE_ID + " " + chanleId);
			}
			try {
				channelSdk = (ChannelSdk) Class.forName(className.indexOf('.') < 0 ? IMPL_PACKAGE + className : className).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("channel " + chanleId + ": " + className + " can't be created", e);
			}
		}
		return channelSdk;
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo info, final CommonSdkCallBack gameCallBack) {
		this.activity = activity;
		this.callBack = new CommonSdkCallBack() {
			public void initOnFinish(String msg, int code) {
				gameCallBack.initOnFinish(msg, code);
				gameCallBack.onBack(code == 0 || code == 1 ? INIT_SDK_SUCCESS : INIT_SDK_FAIL);
			}

			public void loginOnFinish(String data, int code) {
				gameCallBack.loginOnFinish(data, code);
			}

			public void ReloginOnFinish(String data, int code) {
				gameCallBack.ReloginOnFinish(data, code);
				gameCallBack.onBack(SWITCH_USER);
			}

			public void logoutOnFinish(String data, int code) {
				gameCallBack.logoutOnFinish(data, code);
			}

			public void chargeOnFinish(String data, int code) {
				gameCallBack.chargeOnFinish(data, code);
				gameCallBack.onBack(code == 0 ? CHARGE_SUCCESS : CHARGE_FAIL);
			}

			public void exitViewOnFinish(String data, int code) {
				gameCallBack.exitViewOnFinish(data, code);
				gameCallBack.onBack(INIT_SDK_EXIT);
			}

			public void getAdultOnFinish(String data, int code) {
				gameCallBack.getAdultOnFinish(data, code);
			}

			public void realNameOnFinish(int code) {
				gameCallBack.realNameOnFinish(code);
			}
		};
		ChannelSdk sdk = getChannelSdk(activity);
		if (info != null) {
			sdk.setDebugMode(info.isDebug());
		}
		sdk.init(activity, info, this.callBack);
	}

	public void showLoginView(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		getChannelSdk(activity).login(activity, info);
	}

	public void showReLogionView(Activity activity, CommonSdkLoginInfo info) {
		this.activity = activity;
		getChannelSdk(activity).switchAccount(activity, info);
	}

	/** 先注销渠道账号，再由渠道的注销回调重新登录 */
	public void showReLoginBefore(Activity activity) {
		this.activity = activity;
		getChannelSdk(activity).logout(activity);
	}

	/** 先下单（渠道自己不下单时向服务器下单），下单成功再打开渠道的支付 */
	public void showChargeView(final Activity activity, final CommonSdkChargeInfo info) {
		this.activity = activity;
		final ChannelSdk sdk = getChannelSdk(activity);
		new Thread(new Runnable() {
			public void run() {
				sdk.getChargeOrder(info, activity);
				if (TextUtils.isEmpty(info.getOrderId())) {
					readOrder(ExtendDataReporter.getInstance(activity).createOrder(null, info), info);
				}
				handler.post(new Runnable() {
					public void run() {
						if (info.isState()) {
							sdk.pay(activity, info);
						} else {
							DebugLog.logDebug("create order failed: " + info.getMsg());
							LoginManager.notifyChargeResult(callBack, -2);
						}
					}
				});
			}
		}).start();
	}

	private static void readOrder(String result, CommonSdkChargeInfo info) {
		info.setState(false);
		if (TextUtils.isEmpty(result)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(result);
			info.setState(json.optInt("code", -1) == 0);
			info.setOrderId(json.optString("order_id", null));
			info.setMsg(json.optString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 角色登录或切换 */
	public void sendExtendData(Activity activity, CommonSdkExtendData data) {
		ChannelSdk sdk = getChannelSdk(activity);
		sdk.submitExtendData(activity, data);
		if (sdk instanceof LbSdkAdapter) {
			LbSdkAdapter.reportEnterGame(activity, data);
		}
	}

	/** 角色创建：上报后再交给渠道自己的创建角色统计 */
	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData data) {
		ChannelSdk sdk = getChannelSdk(activity);
		sdk.submitExtendData(activity, data);
		if (sdk instanceof KkkSdkImpl) {
			KkkSdkImpl.sendRoleCreate(activity, data);
		} else if (sdk instanceof FanyueSdkAdapter) {
			FanyueSdkAdapter.reportRoleCreate(activity, data);
		} else if (sdk instanceof Sdk360Impl) {
			Sdk360Impl.reportCreateRole(activity, data);
		} else if (sdk instanceof KaopuSdk) {
			KaopuSdk.uploadCreateRole(activity, data);
		} else if (sdk instanceof ChangMengChannel) {
			ChangMengChannel.createRoleRecord(activity, data);
		} else if (sdk instanceof LinyouSdkImpl) {
			LinyouSdkImpl.createRole2(activity, data);
		} else if (sdk instanceof FortyNineYouSdk) {
			FortyNineYouSdk.reportCreateRole(activity, data);
		} else if (sdk instanceof MomoSdk) {
			MomoSdk.submitCreateRole(activity, data);
		}
	}

	/** 角色升级：上报后再交给渠道自己的升级统计 */
	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData data) {
		ChannelSdk sdk = getChannelSdk(activity);
		sdk.submitExtendData(activity, data);
		if (sdk instanceof Sdk360Impl) {
			Sdk360Impl.reportLevelUp(activity, data);
		} else if (sdk instanceof KaopuSdk) {
			KaopuSdk.uploadRoleUpdate(activity, data);
		} else if (sdk instanceof ChangMengChannel) {
			ChangMengChannel.roleLevelUpgradeRecord(activity, data);
		} else if (sdk instanceof LinyouSdkImpl) {
			LinyouSdkImpl.upgradeRole2(activity, data);
		} else if (sdk instanceof FortyNineYouSdk) {
			FortyNineYouSdk.reportLevelUp(activity, data);
		} else if (sdk instanceof MomoSdk) {
			MomoSdk.submitLevelUp(activity, data);
		} else if (sdk instanceof ChSdkAdapter) {
			ChSdkAdapter.updateRoleInfo(activity, data);
		} else if (sdk instanceof LbSdkAdapter) {
			LbSdkAdapter.reportLevelUp(activity, data);
		}
	}

	public void controlFlowView(Activity activity, boolean visible) {
		getChannelSdk(activity).setFlowViewVisible(activity, visible);
	}

	/** 打开渠道的退出界面，结果由exitViewOnFinish返回 */
	public void ShowExitView(Activity activity) {
		this.activity = activity;
		getChannelSdk(activity).exit(activity);
	}

	public boolean hasExitView(Context context) {
		return getChannelSdk(context).hasExitView(context instanceof Activity ? (Activity) context : activity);
	}

	public void DoRelease(Activity activity) {
		getChannelSdk(activity).onDestroy(activity);
	}

	private SdkExtension extension() {
		return channelSdk instanceof SdkExtension ? (SdkExtension) channelSdk : null;
	}

	public void onStart(Activity activity) {
		if (extension() != null) {
			extension().onStart(activity);
		}
	}

	public void onResume(Activity activity) {
		if (extension() != null) {
			extension().onResume(activity);
		}
	}

	public void onPause(Activity activity) {
		if (extension() != null) {
			extension().onPause(activity);
		}
	}

	public void onStop(Activity activity) {
		if (extension() != null) {
			extension().onStop(activity);
		}
	}

	public void onRestart() {
		if (extension() != null) {
			extension().onRestart(activity);
		}
	}

	public void onNewIntent(Intent intent) {
		if (extension() != null) {
			extension().onNewIntent(activity, intent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (extension() != null) {
			extension().onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	/** 渠道接口没有窗口焦点的回调，浮窗由onResume/onPause时的controlFlowView控制 */
	public void onWindowFocusChange() {
	}
}
