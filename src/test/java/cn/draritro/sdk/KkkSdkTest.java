package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.entry.RoleData;
import cn.draritro.sdk.ui.login.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.KkkLogServer;
import standin.KkkServer;
import standin.LocalServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 3K account sdk driven through SdkCenterManger as KkkSdkImpl calls it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class KkkSdkTest {
    static final String ID = "110105199003078035"; // a valid id number
    Activity game;
    final List<String> logins = new ArrayList<String>();
    private final SdkCenterManger sdk() {
        return SdkCenterManger.getInstance();
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("kkk.api.url", KkkServer.start());
        System.setProperty("kkk.log.url", LocalServer.url() + "/kkk-log/");
        System.setProperty("kkk.update.url", LocalServer.url() + "/kkk-update.json");
        KkkLogServer.start();
        for (Class<?> c : new Class<?>[] { SdkApi.class, cn.draritro.sdk.api.ServerApi.class, SdkCenterManger.class,
                cn.draritro.sdk.db.SdkManager2.class, cn.draritro.sdk.ui.floatview.FloatController.class }) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        for (Field f : KkkService.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isPublic(f.getModifiers())) {
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            }
        }
        KkkService.autoLogin = true;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        game = Robolectric.setupActivity(Activity.class);
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setExtraInfo("wifi");
    }

    void init() throws Exception {
        final int[] code = { -9 };
        KkkinitInfo info = new KkkinitInfo();
        info.setFromId("1");
        info.setGameId("2");
        sdk().init(game, info, (c, msg) -> code[0] = c);
        Robo.waitFor("init", () -> code[0] != -9);
        assertEquals(0, code[0]);
    }

    LoginActivity showLogin(boolean relogin) {
        if (relogin) {
            sdk().showReloginView(game, (c, uid, ts, sign, msg) -> logins.add(c + " " + uid));
        } else {
            sdk().showloginView(game, (c, uid, ts, sign, msg) -> logins.add(c + " " + uid));
        }
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    static void type(Activity a, String id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    static View inDialog(String id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(d.getContext().getResources().getIdentifier(id, "id", d.getContext().getPackageName()));
    }

    static String dialogText(String id) {
        return ((TextView) inDialog(id)).getText().toString();
    }

    void loggedIn(int count) throws Exception {
        Robo.waitFor("login", () -> logins.size() == count);
        assertTrue(logins.get(count - 1), logins.get(count - 1).startsWith("0 "));
    }

    String call(java.util.function.Consumer<cn.draritro.sdk.api.ApiCallback2> request) throws Exception {
        final String[] answer = { null };
        request.accept(r -> answer[0] = r);
        Robo.waitFor("server", () -> answer[0] != null);
        return answer[0];
    }

    /** A phone account made through the client's own requests, as the phone register page makes it. */
    private void phoneAccount(String phone) throws Exception {
        SdkApi api = SdkApi.getInstance(game);
        JSONObject sent = new JSONObject(new LoginHelper(game).decryptResponse(call(cb -> api.requestSendCode(2, phone, cb))));
        call(cb -> {
            try {
                api.requestLoginPhone(phone, KkkServer.sentCode(phone), sent.getString("code_sign"), sent.getString("timeout"), cb);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    LoginActivity accountLogin(String name, String password, boolean relogin) {
        LoginActivity login = showLogin(relogin);
        type(login, "kkk_login_account_username", name);
        type(login, "kkk_login_account_password", password);
        view(login, "kkk_login_account_login").performClick();
        return login;
    }

    @Test
    public void initLoadsTheConfigAndShowsTheNotice() throws Exception {
        KkkServer.initConfig.put("init_notice", new JSONObject().put("id", "7").put("title", "开服公告")
                .put("content", "欢迎").put("image", "").put("image_land", "").put("url", "").put("url_type", "0"));
        init();
        assertEquals(1, KkkService.sdkConfig.getPhoneLoginCfg());
        assertEquals("开服公告", dialogText("kkk_dialog_title"));
    }

    @Test
    public void splashReportsWhenDone() {
        final boolean[] done = { false };
        sdk().animation(game, () -> done[0] = true);
        assertTrue(view(game, "kkk_loading_img").isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(done[0]);
    }

    @Test
    public void loginWithAccountAndPassword() throws Exception {
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player01", "abc123", cb));
        LoginActivity login = accountLogin("player01", "abc123", false);
        loggedIn(1);
        assertEquals(logins.get(0), "0 " + sdk().getUid());
        assertTrue(login.isFinishing());
        assertFalse(sdk().isRealName());
    }

    @Test
    public void loginWithPhoneAndCode() throws Exception {
        init();
        phoneAccount("13800000001");
        LoginActivity login = showLogin(false);
        view(login, "kkk_login_account_phone_login").performClick();
        type(login, "kkk_login_phone_number", "13800000001");
        view(login, "kkk_login_phone_get_code").performClick();
        Robo.waitFor("code sent", () -> ((TextView) view(login, "kkk_login_phone_get_code")).getText().toString().startsWith("等待"));
        type(login, "kkk_login_phone_code", KkkServer.sentCode("13800000001"));
        view(login, "kkk_login_phone_game_login").performClick();
        loggedIn(1);
    }

    @Test
    public void autoLoginWithTheSavedAccount() throws Exception {
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player02", "abc123", cb));
        accountLogin("player02", "abc123", false);
        loggedIn(1);
        Robo.waitFor("session saved", () -> KkkService.getSession(game) != null);
        LoginActivity auto = showLogin(false);
        assertEquals("player02", ((TextView) view(auto, "kkk_login_auto_username")).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loggedIn(2);
        assertEquals(logins.get(0), logins.get(1));
    }

    @Test
    public void pickAndRemoveASavedAccount() throws Exception {
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player03", "abc123", cb));
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player04", "abc456", cb));
        accountLogin("player03", "abc123", true);
        loggedIn(1);
        accountLogin("player04", "abc456", true);
        loggedIn(2);
        Robo.waitFor("accounts saved", () -> "player04".equals(KkkService.getSession(game).userName));
        assertEquals(2, saved().size());
        LoginActivity login = showLogin(true);
        view(login, "kkk_login_account_select").performClick();
        WindowManager wm = (WindowManager) login.getSystemService(Context.WINDOW_SERVICE);
        List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews();
        ListView list = (ListView) view(windows.get(windows.size() - 1), login, "kkk_login_select_list_view");
        list.performItemClick(null, 0, 0);
        assertEquals("player03", ((EditText) view(login, "kkk_login_account_username")).getText().toString());
        assertEquals("abc123", ((EditText) view(login, "kkk_login_account_password")).getText().toString());
        view(list.getAdapter().getView(1, null, list), login, "kkk_login_select_account_clear").performClick();
        assertEquals(1, saved().size());
        assertEquals("player03", saved().get(0).getUserName());
    }

    static View view(View root, Activity a, String id) {
        return root.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private List<cn.draritro.sdk.entry.Account2> saved() {
        List<cn.draritro.sdk.entry.Account2> records = cn.draritro.sdk.util.UserDataStore.getInstance(
                game.getFilesDir() + "/kkk_user_info.properties").getRecords();
        return records == null ? new ArrayList<cn.draritro.sdk.entry.Account2>() : records;
    }

    @Test
    public void registerWithAccount() throws Exception {
        init();
        LoginActivity login = showLogin(false);
        view(login, "kkk_login_account_fast_register").performClick();
        String name = ((EditText) view(login, "kkk_register_account_username")).getText().toString();
        view(login, "kkk_register_account_register").performClick();
        loggedIn(1);
        assertEquals(name, KkkService.session.userName);
    }

    @Test
    public void registerWithPhone() throws Exception {
        init();
        LoginActivity login = showLogin(false);
        view(login, "kkk_login_account_phone_login").performClick();
        view(login, "kkk_login_phone_phone_register").performClick();
        type(login, "kkk_register_phone_number", "13900000002");
        view(login, "kkk_register_phone_get_code").performClick();
        Robo.waitFor("code sent", () -> KkkServer.sentCode("13900000002") != null);
        Robo.settle(100);
        type(login, "kkk_register_phone_code", KkkServer.sentCode("13900000002"));
        view(login, "kkk_register_phone_register").performClick();
        loggedIn(1);
        assertEquals("13900000002", KkkService.session.mobile);
    }

    @Test
    public void registerWithTheRealNameForms() throws Exception {
        KkkServer.initConfig.put("reg_ui_cfg", 1);
        init();
        final int[] age = { -1 };
        sdk().setCommon3KSdkCallBack(a -> age[0] = a);
        LoginActivity login = showLogin(false);
        view(login, "kkk_login_account_fast_register").performClick();
        type(login, "kkk_register_real_name", "张三");
        type(login, "kkk_register_real_name_id_number", ID);
        view(login, "kkk_register_real_name_account_register").performClick();
        loggedIn(1);
        assertTrue(sdk().isRealName());
        assertTrue(age[0] >= 30);
        assertEquals(age[0], sdk().getUserAge());

        login = showLogin(true);
        view(login, "kkk_login_account_phone_login").performClick();
        view(login, "kkk_login_phone_phone_register").performClick();
        type(login, "kkk_register_real_name_phone_number", "13700000003");
        view(login, "kkk_register_real_name_phone_get_code").performClick();
        Robo.waitFor("code sent", () -> KkkServer.sentCode("13700000003") != null);
        Robo.settle(100);
        type(login, "kkk_register_real_name_phone_code", KkkServer.sentCode("13700000003"));
        type(login, "kkk_register_real_name", "李四");
        type(login, "kkk_register_real_name_id_number", ID);
        view(login, "kkk_register_real_name_phone_register").performClick();
        loggedIn(2);
        assertEquals("13700000003", KkkService.session.mobile);
        assertTrue(sdk().isRealName());
    }

    @Test
    public void addARealNameAfterRegistering() throws Exception {
        KkkServer.initConfig.put("reg_ui_cfg", 2);
        init();
        final int[] age = { -1 };
        sdk().setCommon3KSdkCallBack(a -> age[0] = a);
        LoginActivity login = showLogin(false);
        view(login, "kkk_login_account_fast_register").performClick();
        view(login, "kkk_register_account_register").performClick();
        Robo.waitFor("real name page", () -> view(login, "kkk_real_name_add_commit") != null);
        assertTrue(logins.isEmpty());
        type(login, "kkk_real_name_add_name", "王五");
        type(login, "kkk_real_name_add_id_number", ID);
        view(login, "kkk_real_name_add_commit").performClick();
        loggedIn(1);
        assertTrue(sdk().isRealName());
        assertEquals(sdk().getUserAge(), age[0]);
    }

    @Test
    public void realNamePromptCanBePutOff() throws Exception {
        KkkServer.realNamePrompt = 2;
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player05", "abc123", cb));
        accountLogin("player05", "abc123", false);
        Robo.waitFor("prompt", () -> ShadowDialog.getLatestDialog() instanceof cn.draritro.sdk.ui.TipsDialog);
        assertTrue(logins.isEmpty());
        inDialog("kkk_dialog_cancel").performClick();
        loggedIn(1);
    }

    /** A real-named player whose limits pass: the charge check hands the pay to the charge app, which reports unpaid. */
    @Test
    public void payReachesTheChargeAppUnpaid() throws Exception {
        KkkServer.chargeLimitMode = 0;
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player06", "abc123", "赵六", ID, cb));
        accountLogin("player06", "abc123", false);
        loggedIn(1);
        Intent charge = pay(6);
        assertEquals("cn.kkk5.charge.widget", charge.getComponent().getPackageName());
        assertEquals(6, charge.getIntExtra("fee", 0));
        assertEquals(sdk().getUid(), charge.getStringExtra("uid"));
        final int[] result = { 9 };
        game.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = intent.getIntExtra("result", 9);
            }
        }, new IntentFilter("cn.draritro.sdk.pay.action"));
        Robolectric.buildActivity(ChargeAcitivity.class, charge).create();
        Robo.settle(50);
        assertEquals(-1, result[0]);
    }

    /** A pay-only charge (the 3K pay of the YSDK channels) needs no 3K login: it reaches the charge app as the role. */
    @Test
    public void aPayOnlyChargeNeedsNoLogin() throws Exception {
        init();
        onlyPay = true;
        Intent charge = pay(6);
        assertTrue(charge.getBooleanExtra("isOnlyCharge", false));
        assertEquals("r1", charge.getStringExtra("uid"));
    }

    private boolean onlyPay;

    private Intent pay(int amount) throws Exception {
        ShadowDialog.reset();
        PackageInfo app = new PackageInfo();
        app.packageName = "cn.kkk5.charge.widget";
        app.versionName = "5.0";
        app.versionCode = 5;
        shadowOf(game.getPackageManager()).installPackage(app);
        KkkPayInfo info = new KkkPayInfo();
        info.setAmount(amount);
        info.setIsOnlyPay(onlyPay);
        info.setRoleId("r1");
        info.setClientSecret("c2VjcmV0");
        sdk().showChargeView(game, info);
        Robo.waitFor("charge check", () -> shadowOf(game).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void chargeCheckBranches() throws Exception {
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player07", "abc123", cb));
        accountLogin("player07", "abc123", false);
        loggedIn(1);
        assertNull(pay(6));
        assertEquals("填写我的实名信息", dialogText("tv_action"));

        KkkServer.chargeRealNameCfg = 2;
        assertNull(pay(6));
        assertEquals("继续充值", dialogText("tv_left"));
        inDialog("tv_left").performClick();
        assertEquals("cn.kkk5.charge.widget", shadowOf(game).getNextStartedActivity().getComponent().getPackageName());

        call(cb -> SdkApi.getInstance(game).requestAddRealName(1, KkkService.session.sessionId, "孙七", ID, cb));
        assertNull(pay(6));
        assertEquals("请设置每日充值限额", dialogText("tv_title"));

        cn.draritro.sdk.api.ServerApi.getInstance(game).fetchChargeLimit(10);
        assertNull(pay(20));
        assertEquals("超过充值限额", dialogText("tv_title"));
    }

    @Test
    public void roleDataIsKept() {
        RoleData role = new RoleData();
        role.setRoleId("r1");
        sdk().sendExtendDataRoleCreate(game, role);
        assertTrue(KkkService.roleData == role);
        RoleData next = new RoleData();
        sdk().submitExtendDataRoleLogin(game, next);
        assertTrue(KkkService.roleData == next);
    }

    @Test
    public void reloginSwitchesTheAccount() throws Exception {
        init();
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player08", "abc123", cb));
        call(cb -> SdkApi.getInstance(game).requestAccountRegister("player09", "abc123", cb));
        accountLogin("player08", "abc123", false);
        loggedIn(1);
        Robo.waitFor("session saved", () -> KkkService.getSession(game) != null);
        accountLogin("player09", "abc123", true);
        loggedIn(2);
        assertFalse(logins.get(0).equals(logins.get(1)));
        assertEquals("player09", KkkService.session.userName);
    }

    @Test
    public void exitDialogReportsTheChoice() {
        final List<Integer> codes = new ArrayList<Integer>();
        sdk().showExitView(game, (msg, code) -> codes.add(code));
        inDialog("kkk_dialog_action").performClick();
        sdk().showExitView(game, (msg, code) -> codes.add(code));
        inDialog("kkk_dialog_cancel").performClick();
        assertEquals("[0, 2]", codes.toString());
    }

    /** Harmless mistakes show their message and send nothing; the server's refusals show its message. */
    @Test
    public void inputChecks() throws Exception {
        init();
        String[][] cases = { { "", "abc123", "用户名密码不能为空" }, { "_abc12", "abc123", "用户名不能以_开头" },
                { "ab", "abc123", "用户名需为5-20位字母或数字" }, { "player10", "12", "登录密码需为6-20位字母或数字" } };
        for (String[] c : cases) {
            accountLogin(c[0], c[1], false);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
        LoginActivity login = accountLogin("player10", "abc123", false);
        Robo.waitFor("refusal", () -> "账号登录失败, 账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        view(login, "kkk_login_account_phone_login").performClick();
        type(login, "kkk_login_phone_number", "1380000");
        view(login, "kkk_login_phone_get_code").performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(login, "kkk_login_phone_number", "13800000004");
        view(login, "kkk_login_phone_get_code").performClick();
        Robo.waitFor("refusal", () -> "发送验证码失败, 该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logins.isEmpty());
    }

    @Test
    public void aFailedDecryptIsAnError() throws Exception {
        init();
        String garbled = "{\"code\":0,\"msg\":\"\",\"data\":{\"d\":\"00FF00FF\",\"ts\":\"1\"}}";
        try {
            new LoginHelper(game).decryptResponse(garbled);
            throw new AssertionError("decrypted");
        } catch (JSONException expected) {
            // the login pages show the server's message for this
        }
        sdk().doPay(game, new KkkPayInfo(), garbled);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
