/*
 * Records, as string constants, the version text tied to many of the channels that have numeric
 * codes in the channel-code class. The two classes never refer to each other, and field names only
 * loosely follow the code names (MOGU360_VersionName against MOGOO360, huashuo_versionName against
 * huasuo), so pairing a code with its version is done by name by hand. Not every code has an
 * entry: codes 129 to 132 and every code whose name starts with IOS_ have none. The values share
 * no format; some carry parenthesised parts, letter suffixes or no dots at all, so splitting on
 * dots or comparing them as numbers gives no consistent order.
 */
package cn.draritro.commonsdk.entry;

/**
 * Every member is a public static final String literal, so callers compiled against it hold a copy
 * of the text and see a change only after recompiling. Suffixes vary between _VersionName,
 * _versionName and VERSIONNAME, and one field, TENG3k, has no suffix at all. It therefore has the
 * same name as the int code TENG3k, and code using both must qualify each by class.
 */
public class CommonsdkVersionName {
	
	/**
	 * Pairs by name with the channel code KKK, which is 0.
	 */
	public static final String KKK_VersionName = "4.0";
	
	/**360*/
	public static final String QIHU360_VersionName = "1.5.0(514)";
	/**
	 * Unlabelled; pairs by name with WANDOUJIA, code 2.
	 */
	public final static String WANDOUJIA_VersionName = "6.0.0";
	/**3g*/
	public final static String GAME3G_VersionName="5.2.16";
	/**安峰**/
	public final static String ANFAN_VersionName="2.4.3";
	/**当乐*/
	public final static String DANGLE_VersionName = "4.2.4";
	/**华为*/
	public final static String HUAWEI_VersionName = "7.2.1.301";
	/**金立*/
	public final static String JINLI_VersionName = "3.2.0.j";
	/**enjoyun**/
	public final static String KENO_VersionName="3.3";
	/** 小米*/
	public final static String XIAOMI_VersionName="4.6.11";
	/**OPPO**/
	public final static String OPPO_VersionName="2.0.0";
	/** UC九游 */
	public final static String UC_VersionName = "6.1.0";
	/** 百度**/
	public final static String BAIDU_VersionName = "3.7.4";
	/**联想**/
	public final static String LENOVO_VersionName= "2.6.4";
	/**移动mm*/
	public final static String UNION_VersionName= "3.0.0";
	/**HTC**/
	public final static String HTC_VersionName= "6.11.0022";
	/**营商之家**/
	public final static String SYZJ_VersionName= "2.4";
	/**安智*/
	public final static String ANZHI_VersionName= "4.0.4";
	/**腾讯应用宝*/
	public final static String TENGXUN_VersionName= "2.4.1";
	/**MOGOO 多酷*/
	public  static  final String MOGOO_VersionName = "7.0";
	/**vivo*/
	public static final String VIVO_VersionName = "3.1.4";
	/**迅雷*/
	public static  final String XUNLEI_VersionName = "2.0.4";
	/**游乐*/
	public static  final String YOULE_VersionName= "1.1";
	/**游米*/
	public static  final String YOUMI_VersionName= "4.01";
	/**又玩*/
	public static final String YYWAN_VersionName = "3.09";
	/** GS*/
	public static final String GS_VersionName = "1.0.19";
	/** DDLE*/
	public static final String DDLE_VersionName = "1.0.19";
	/**UYWAN*/
	public static final String YWAN_VersionName = "2.3";
	/**天玩 */
	public static final String TianWan_VersionName = "1.0.5";
	/**畅游 */
	public static final String CHANYOU_VersionName = "1.4";
	/**  魅族  **/
	public static final  String MEIZU_VersionName = "3.0.10";
	/**腾讯游戏*/
	public static final String YAOWAN_TENGXUN_VersionName = "1.2.4";
	/**UU村*/
	public  static  final String UUCUN_VersionName ="3.1.2";
	/**直点**/
	public  static  final String ZHIDIAN_VersionName ="2.0.1";
	/**百纳*/
	public  static final String BAINA_VersionName = "2.3.2";
	/**泛越*/
	public  static final String FANYUE_VersionName = "2.7";
	/**酷派*/
	public  static final String COOLPAD_VersionName = "1.2.9";
	/**益果*/
	public static final String YIGUO_VersionName ="3.11";
	/**7477*/
	public static final String CASE7_VersionName ="1.1.0";
	/**卓动**/
	public static final String ZHUODONG_VersionName ="2.1.10.3";
	/**印游汇**/
	public  static  final  String YYHUI_VersionName = "4.0.3";
	/**机锋*/
	public  static  final  String JIFENG_VersionName = "4.3.3";
	/**安卓宝*/
	public  static  final  String ANJUBAO_VersionName = "1.2";
	/**豆豆游戏*/
	public static final String DOUDOU_VersionName ="1.0.0.1";
	/**乐玩 游戏*/
	public static final String	LEWAN_VersionName="3.6.2";
	/**泛越多玩*/
	public  static final String FANYUEDUOWAN_VersionName = "2.0";
	/**MOMO*/
	public static final String MOMO_VersionName = "5.2.9";
	/**环流*/
	public static final String HUANLIU_VersionName = "2.0";
	/**360 魔果*/
	public  static final  String MOGU360_VersionName = "3.1";
	/**4399*/
	public  static final  String SDK4399_VersionName = "2.11.0.9";
	/**优酷*/
	public static final String YOUKU_VersionName = "2.7.1";
	/**小米玩*/
	public static final String XMW_VersionName = "2.2.4";
	/**有字sdk*/
	public static final String YOUZISDK_VersionName = "1.5.3";
	/**65sdk*/
	public static final String SDK65_VersionName = "1.6.1";
	/**游龙*/
	public static final String YOULONG_VersionName = "2.7";

	/**PPS*/
	public static final String PPS_VersionName = "3.6.4";
	/**酷狗游戏*/
	public static final String KUGOU_VersionName = "5.6.1";
	/**3k游戏*/
	public static final String TENG3k = "2.0.6";

	/**QTLD 青葱游戏*/
	public static final String QTLD_VersionName = "3.3";

	/**CAOHUA 草花渠道**/
	public static final String CAOHUA_VersionName = "2.6.0";

	/**亿游SDK**/
	public static final String	LinYouYJ_VersionName="1.9";

	/**京东口袋**/
	public static final String	JDKJ_VersionName="2.4.0";
	/**社交分享渠道**/
	public static final String	M360_SOCIAL_DATA_VERSIONNAME="1.0";

	/**林游*/
	public static final String LinYou_VersionName = "1.3.5";

	/**搜狗*/
	public static final String SoGou_VersionName = "2.0.0";

	/**第一趣AB面*/
	public static final String DIYIQU_AB_VersionName = "3.4.6";
	/**掌阅*/
	public static final String ZhangYue_VersionName = "1.0";

	/**新浪微博*/
	public final static String Sina_VersionName = "1.0.3_112";
	/** 37玩**/
	public static final String GAME37_VersionName = "2.1.1";
	/**JRTT**/
	public static final String JRTT_VersionName = "3.0.6";
	/**E玩*/
	public final static String EWan_VersionName = "2.1.3";
	
	/**卓异*/
	public final static String ZHUOYI_VersionName = "1.1.6";
	/**美振有玩*/
	public final static String MZYW_VersionName = "3.02.4";
	/**草花MSDK**/
	public static final String CAOHUA_MSDK_VersionName = "2.5.4.a";

	/**cc_SDK*/
	public static final String CC_SDK_versionName = "1.5";
	/**船娇游戏**/
	public static final String PaoJiao_versionName = "2.6.6";
	/**首游帮*/
	public static final String ShouYouBang_versionName = "20150812";
	/**安趣*/
	public static final String AnQu_versionName = "2.0";
	/**07073*/
	public static final String SDK_07073_versionName = "4.1.0";
	/**猎豹**/
	public static final String LieBao_versionName = "5.1.6(4)";
	/**快用**/
	public static final String KuaiYong_versionName = "2.2.1";
	/**独玩**/
	public static final String DuWan_versionName = "3.6.0";
	/**考普**/
	public static final String KaoPu_versionName = "6.4.3";
	/**49玩**/
	public static final String Sdk_49you_versionName = "7.2.0";
	/**手盟**/
	public static final String ShouMeng_versionName = "2.7.3";
	/**点点游戏*/
	public static final String DianDian_versionName = "2.0";
	/**查查1*/
	public static final String chacha1_versionName = "2.2.0";
	/**华硕**/
	public static final String	huashuo_versionName="1.2";
	/**顺网游戏**/
	public static final String	shunwang_versionName="2.0.1";
	/**本手机**/
	public static final String	BenShouJi_versionName="1.1.14";
	/**掌乐助手**/
	public static final String	ZLZS_versionName="1.1.6";
	
	/**点点乐购**/
	public static final String	DianDianLeGou_versionName="2.0";
	
	/** 小苹果 **/
	public static final String XSCM_versionName = "1.1.0";
	
	/** 钱包自有渠道 **/
	public static final String QianBao_versionName = "1.0.0";
	
	/**
	 * Unlabelled. Its prefix matches no channel-code name exactly, so nothing in the code ties it
	 * to a channel.
	 */
	public static final String	LLKJ_versionName="2.0.0";
	
	/**leshi乐视sdk**/
	public static final String	leshi_versionName="2.2.1";
	
	/**长盟**/
	public static final String	changmeng_versionName="2.0.0";

	/**
	 * Also unlabelled, and its prefix matches no channel-code name exactly.
	 */
	public static final String	xj_versionName="1.0";

	/**AngDa昂达游戏渠道**/
	public static final String	AngDa_versionName="1.3";

	/**趣盟**/
	public static final String	QMYX_versionName="1.0.1";

	/**日报**/
	public static final String	RiBao_versionName="1.0.2";

	/**爱月玩（台湾）**/
	public static final String	aiyuewan_versionName="2.8";

	/** 三星应用 **/
	public static final String	SamSungYX_versionName="1.0.2";
	
	/**
	 * Pairs by name with QMZS, code 118, which is unlabelled in the code class too.
	 */
	public static final String	QMZS_versionName="3.1";

	/**摩力通（台湾）**/
	public static final String	MoLi_versionName="2.2.0";

	/**Mzw**/
	public static final String	Mzw_versionName="3.3.6.4";

	/** 三星 爱呗**/
	public static final String	SamSung_AIBEI_versionName="3.0.1";

	/**PPTV**/
	public static final String	PPTV_versionName="5.1.01";

	/**M果游戏渠道**/
	public static final String	MGuo_versionName="1.2.0";

	/**
	 * Differs only in case from the code name YSDK (117), so a case-sensitive name match would
	 * miss it.
	 */
	public static final String	ysdk_versionName="1.1.0";
	
	/**
	 * 努比亚sdk
	 */
	public static final String	Nubiya_versionName="2.0.1";
	/**
	 * Sits after the later channels even though its code, BAIDU91, is 1. Entry order here follows
	 * no code order, so look entries up by name, not by position.
	 */
	public static final String BAIDU91_VersionName = "3.2.6.3";

	/**高手游游戏渠道**/
	public static final String	GaoShouYou_versionName="1.0";

	/**比比游戏渠道**/
	public static final String	BiBiYouXi_versionName="6.0";
}
