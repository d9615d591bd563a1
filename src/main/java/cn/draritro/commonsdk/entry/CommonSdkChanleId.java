/*
 * Gives each distribution channel a fixed integer code, from 0 to 132 with 7 left unassigned, so a
 * channel can be picked by comparing ints. The class has no lookup, name mapping or range check,
 * and nothing here rejects a number outside the list. Some doc labels repeat, such as the one
 * shared by IOS_KY (62) and KuaiYong (93), but every code is distinct. So code, not label, is what
 * tells channels apart.
 */
package cn.draritro.commonsdk.entry;

/**
 * Every member is a public static final int, so the class is used only through its name and never
 * needs an instance. Each value is a compile-time constant that gets copied into calling classes.
 * Renumbering an entry therefore takes effect only after every user is recompiled, and reusing a
 * number would make two channels indistinguishable.
 */
public class CommonSdkChanleId {

    /**
     * Code 0 opens the range. From here each entry is one more than the previous, except that 7 is
     * skipped between DANGLE (6) and HUAWEI (8).
     */
    public static final int KKK=0;
    /**百度91*/
    public static final int BAIDU91=1;
    /**wandoujia*/
    public static final int WANDOUJIA=2;
    /**360*/
    public static final int QIHU360=3;
    /** 3g*/
    public static final int GAME3G = 4;
    /**安峰*/
    public static final int ANFAN = 5;
    /**当乐*/
    public static final int DANGLE=6;
    /**华为*/
    public static final int HUAWEI = 8;
    /**金立*/
    public static final int JINLI =9;
    /**enjoyun*/
    public static final int KENO=10;
    /**小米*/
    public static final int XIAOMI=11;
    /**OPPO*/
    public static final  int OPPO=12;
    /**UC九游**/
    public static final int UC = 13 ;
    /** 百度*/
    public static final int BAIDU = 14 ;
    /**联想**/
    public static final int LENOVO = 15 ;
    /**移动MM**/
    public static final int UNION = 16;
    /**HTC**/
    public static final int HTC = 17 ;
    /**营商之家**/
    public static final int SYZJ = 18 ;
    /**安智*/
    public static final int ANZHI =19;
    /**腾讯应用宝*/
    public static final int TENGXUN =20;
    /**MOGOO 多酷**/
    public  static  final int MOGOO = 21 ;
    /** VIVO*/
    public static final int VIVO=22;
    /** 迅雷*/
    public static final int XUNLEI=23;
    /**游乐*/
    public static final int YOULE=24;
    /**游米*/
    public static final int YOUMI=25;
    /**又玩*/
    public static final int YYWAN = 26;
    /** GS*/
    public static final int GS = 27;
    /** DDLE*/
    public static final int DDLE=28;
    /**UYWAN*/
    public  static  final int YWAN = 29;
    /** 天玩*/
    public  static  final int TianWan = 30;
    /**畅游*/
    public static final int CHANYOU = 31;
    /**魅族*/
    public static final int MEIZU = 32;
    /**腾讯*/
    public static final int KKK_TENGXUN = 33;
    /**UU村*/
    public static final int UUCUN = 34;
    /**直点*/
    public static final int ZHIDIAN = 35;
    /**百纳*/
    public static final int BAINA = 36;
    /**泛越*/
    public static final int FANYUE = 37;
    /**酷派*/
    public static final int COOLPAD = 38;
    /**益果*/
    public static final int YIGUO = 39;
    /**7477*/
    public static final int CASE7 = 40;
    /**卓动在线*/
    public static final int ZHUODONG = 41;
    /**印游汇**/
    public static  final  int YYHUI = 42;
    /**机锋*/
    public static final int JIFENG = 43;
    /**安卓宝*/
    public static final int ANJUBAO = 44;
    /**豆豆游戏*/
    public static final int DOUDOU=45;
    /**乐玩*/
    public static final int LEWAN=46;
    /**泛越多玩*/
    public static final int FANYUEDUOWAN=47;
    /**MOMO*/
    public static final int MOMO=48;
    /**环流*/
    public static final int HUANLIU=49;
    /**360 魔果*/
    public static final int MOGOO360=50;
    /**4399*/
    public static final int SDK4399=51;
    /**优酷*/
    public static final int YOUKU=52;
    /**小米玩*/
    public static final int XMW = 53;
    /**有字sdk*/
    public static final int YOUZISDK=54;
    /**65sdk*/
    public static final int SDK65=55;
    /**游龙*/
    public static final int YouLong=56;
    /**PPS*/
    public static final int PPS=57;
    /**酷狗游戏*/
    public static final int KUGOU = 58;
    /**3k游戏盒子*/
    public static final int TENG3k = 59;
    /**青葱游戏*/
    public static final int QTLD = 60;
    /**PP助手**/
    public static final int IOS_PP = 61;
    /**快用**/
    public static final int IOS_KY = 62;
    /**同步推*/
    public static final int IOS_TBT = 63;
    /**爱思助手*/
    public static final int IOS_iTools = 64;
    /**爱思**/
    public static final int IOS_AISI = 65;
    /**小蚁**/
    public static final int IOS_XY = 66;
    /**海马助手*/
    public static final int IOS_HAIMA = 67;
    /**海马**/
    public static final int IOS_HAIMA_NEW = 68;
    /**I苹果**/
    public static final int IOS_I_IPHONE = 69;
    /**辅甲**/
    public static final int IOS_FUJIA= 70;
    /**草花自有渠道**/
    public static final int CAOHUA= 71;
    /**亿游SDK*/
    public static final int LinYouYJ = 72;
    /**京东口袋*/
    public static final int JDKJ = 73;
    /**
     * IOS_KKK_SOTRE, code 74, has no label of its own. The doc label that follows belongs to
     * LinYou (75), not to this line.
     */
    public static final int IOS_KKK_SOTRE= 74;
    /**林游SDK*/
    public static final int LinYou = 75;
    /**搜狗*/
    public static final int SoGou=76;
    /**第一趣-AB面*/
    public static final int DIYIQU_AB=77;
    /**掌阅*/
    public static final int ZHANGYUE=78;
    /**新浪*/
    public static final int SINA=79;
    /** 37玩 */
    public static final int GAME_37 = 80;
    /**JRTT */
    public static final int JRTT = 81;
    /**E玩*/
    public static final int EWan = 82;
    /**卓异*/
    public static final int ZhuoYi=83;
    /**美振有玩*/
    public static final int MZYW=84;
    /**奇虎360社交数据*/
    public static final int M360_SOCIAL_DATA=85;
    /**草花MSDK*/
    public static final int CAOHUA_MSDK=86;
    /**cc语音直播**/
    public static final int CC_SDK = 87;
    /**船娇游戏**/
    public static final int PaoJiao=88;
    /**首游帮*/
    public static final int ShouYouBang=89;
    /**安趣*/
    public static final int AnQu=90;
    /**07073*/
    public static final int SDK_07073=91;
    /**猎豹**/
    public static final int LieBao=92;
    /**快用**/
    public static final int KuaiYong=93;
    /**独玩游戏**/
    public static final int DuWan=94;
    /**考普游戏**/
    public static final int KaoPu=95;
    /**49玩游戏**/
    public static final int Sdk_49you=96;
    /**手盟**/
    public static final int ShouMeng=97;
    /**点点游戏*/
    public static final int DianDian=98;
    /**查查1*/
    public static final int chacha1 = 99;
    /**摩频**/
    public static final int MoPin_IOS=100;
    /**华硕**/
    public static final int huasuo=101;
    /**顺网游戏**/
    public static final int shunwang=102;
    /**本手机**/
    public static final int BenShouJi=103;
    /** 掌乐助手*/
    public static final int ZLZS = 104;
  
    /**点点乐购**/
    public static final int DianDianLeGou = 105;
    
    /**Iphone IOS 5.1越狱**/
    public static final int Iphone51= 106;
    
    /**小苹果**/
    public static final int xscm= 107;
    
    /**钱包自有渠道**/
    public static final int qianbao= 108;
    
    /**
     * Code 109 fills the slot between 108 and 110 and carries no label.
     */
    public static final int ll= 109;
    
    /**乐视sdk**/
    public static final int leshi= 110;
    
    /**长盟sdk**/
    public static final int changmeng= 111;

    /**昂达SDK*/
    public static final int AngDa = 112;
    /**趣盟游戏**/
    public static final int QMYX = 113;

    /**日报**/
    public static final int ribao = 114;
    
    /**
     * Code 115 carries no label and sits between ribao (114) and AiYueWan (116).
     */
    public static final int shxj = 115;
    
    /**爱月玩（台湾）**/
    public static final int AiYueWan = 116;
    
    /**
     * YSDK, code 117, is unlabelled. Its version string in the version-name class is spelled ysdk,
     * so only a case-insensitive name match links the two.
     */
    public static final int YSDK = 117;
    
    /**
     * QMZS, code 118, is unlabelled here and in the version-name class.
     */
    public static final int QMZS = 118;
    /**摩力通（台湾）**/
    public static final int MoLi = 119;

    /**Mzw**/
    public static final int Mzw = 120;

    /**三星爱呗**/
    public static final int Samsung_AIBEI = 121;
    
    /**PPTV**/
    public static final int PPTV = 122;
    
    /**M果游戏渠道**/
    public static final int MGuo = 123;

    /**
     * 努比亚的SDK
     */
    public static final int Nubiya = 124;

    //高手游游戏渠道
    public static final int GaoShouYou = 125;

    //比比游戏渠道
    public static final int BiBiYouXi = 126;

    /**
     * 三星应用商城
     */
    public static final int Samsung_YX = 127;
    

    /** 没有渠道号的渠道实现（乐逗、帕达、七匣子、悦玩、Zen） */
    public static final int Ledi = 128;
    /**
     * Codes 129 to 132 have no doc comment of their own. The comment above Ledi names all five, so
     * they form one group starting at 128, each still a separate number.
     */
    public static final int Pada = 129;
    /**
     * Qixiazi takes 130, continuing the one-step sequence of the group.
     */
    public static final int Qixiazi = 130;
    /**
     * Yuewan takes 131.
     */
    public static final int Yuewan = 131;
    /**
     * ZenGame, 132, is the highest code in use. A new channel should take 133 so that existing
     * numbers keep their meaning.
     */
    public static final int ZenGame = 132;
}
