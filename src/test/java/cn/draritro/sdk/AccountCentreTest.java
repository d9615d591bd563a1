package cn.draritro.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.api.ServerApi;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.ui.picker.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

import standin.KkkAccountServer;
import standin.KkkServer;
import testutil.StandIns;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 3K account centre opened as the program opens it, after a login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {
    private static final String ID = "110105199003078035"; // a valid id number
    private Activity game;
    private AccountActivity centre;
    private final String[] uid = { null };

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        for (Class<?> c : new Class<?>[] { SdkApi.class, ServerApi.class, SdkCenterManger.class,
                cn.draritro.sdk.db.SdkManager2.class, cn.draritro.sdk.ui.floatview.FloatController.class }) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        for (Field f : KkkService.class.getDeclaredFields()) {
            if (Modifier.isPublic(f.getModifiers())) {
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            }
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        game = Robolectric.setupActivity(Activity.class);
        final int[] init = { -9 };
        KkkinitInfo info = new KkkinitInfo();
        info.setFromId("1");
        info.setGameId("2");
        SdkCenterManger.getInstance().init(game, info, (c, msg) -> init[0] = c);
        Robo.waitFor("init", () -> init[0] != -9);
        final String[] answer = { null };
        SdkApi.getInstance(game).requestAccountRegister("player01", "abc123", r -> answer[0] = r);
        Robo.waitFor("register", () -> answer[0] != null);
        login("player01", "abc123");
    }

    /** The pages' requests still running report to this test's main looper, not the next test's. */
    @After
    public void finishRequests() throws Exception {
        final boolean[] done = { false };
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
        Robo.waitFor("requests", () -> done[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginActivity startLogin(String name, String password) {
        uid[0] = null;
        SdkCenterManger.getInstance().showReloginView(game, (c, u, ts, sign, msg) -> uid[0] = c + " " + u);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        ((EditText) in(login, "kkk_login_account_username")).setText(name);
        ((EditText) in(login, "kkk_login_account_password")).setText(password);
        in(login, "kkk_login_account_login").performClick();
        return login;
    }

    private void login(String name, String password) throws Exception {
        startLogin(name, password);
        Robo.waitFor("login", () -> uid[0] != null);
        assertTrue(uid[0], uid[0].startsWith("0 "));
    }

    /** Opens the account centre on a tab as the floating ball's menu does. */
    private void open(int page) throws Exception {
        AccountActivity.start(game, page);
        show(game);
    }

    /** Shows the account centre an activity was asked to start, once it has the user's info. */
    private void show(Activity from) throws Exception {
        centre = Robolectric.buildActivity(AccountActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        Robo.waitFor("user info", () -> AccountActivity.userInfo.sex != null);
    }

    /** A pay the charge check stops with a dialog. */
    private void pay(int amount) throws Exception {
        ShadowDialog.reset();
        KkkPayInfo info = new KkkPayInfo();
        info.setAmount(amount);
        info.setIsOnlyPay(false);
        SdkCenterManger.getInstance().showChargeView(game, info);
        Robo.waitFor("charge check", () -> ShadowDialog.getLatestDialog() != null);
    }

    private static View in(View root, String id) {
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static View in(Activity a, String id) {
        return in(a.getWindow().getDecorView(), id);
    }

    private static View inDialog(String id) {
        return in(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** The n-th wheel of the picker shown. */
    private static WheelView wheel(int n) {
        return (WheelView) ((ViewGroup) child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class)
                .getParent()).getChildAt(n);
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the button reports by a message
    }

    private static String text(View view) {
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** The entry of the account page's menu with this title. */
    private void menu(String title) {
        ViewGroup items = (ViewGroup) in(centre, "kkk_item_layout");
        for (int i = 0; i < items.getChildCount(); i++) {
                if (title.equals(text(in(items.getChildAt(i), "kkk_tv_item_name")))) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The page the centre shows now. */
    private View page() {
        ViewGroup shown = (ViewGroup) in(centre, "kkk_center_view");
        assertEquals(1, shown.getChildCount());
        return shown.getChildAt(0);
    }

    private void click(String id) {
        in(page(), id).performClick();
    }

    private void type(String id, String text) {
        ((EditText) in(page(), id)).setText(text);
    }

    private static <T> T child(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = child(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the latest dialog to have this title, then presses its one button. */
    private static void confirm(String title) throws Exception {
        Robo.waitFor(title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(text(inDialog("tv_title"))));
        inDialog("tv_action").performClick();
    }

    private String webPage() {
        return shadowOf(centre).getNextStartedActivity().getStringExtra("webview_url");
    }

    /** The code the stand-in server texted once the page counts down on its button. */
    private String code(String phone, String button) throws Exception {
        Robo.waitFor("code sent", () -> KkkServer.sentCode(phone) != null && text(in(page(), button)).endsWith("秒"));
        return KkkServer.sentCode(phone);
    }

    /** A harmless mistake: the button shows the message and sends nothing (no progress dialog). */
    private void mistake(String button, String message) {
        ShadowToast.reset();
        ShadowDialog.reset();
        click(button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void accountPageShowsTheUserAndItsDevices() throws Exception {
        open(3);
        assertEquals("3k账号:player01", text(in(page(), "kkk_tv_3k_account")));
        assertEquals("ID:" + KkkService.session.sessionId, text(in(page(), "kkk_tv_3k_id")));
        assertEquals("账号", text(in(centre, "kkk_title")));
        menu("联系客服");
        assertEquals("about:blank", webPage());
        menu("登录设备");
        Robo.waitFor("devices", () -> in(page(), "kkk_hint_device") != null);
        assertEquals(Build.MODEL, text(in(page(), "kkk_hint_device")));
        assertEquals(Build.MODEL, text(in(page(), "kkk_current_device")));
    }

    @Test
    public void hotspotsLoadAndPullForOlderOnes() throws Exception {
        open(0);
        ListView list = child(page(), ListView.class);
        Robo.waitFor("first page", () -> list.getAdapter().getCount() == 10);
        View pull = in(page(), "kkk_list");
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 90, 0));
        Robo.waitFor("older page", () -> list.getAdapter().getCount() == 12);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("热点1", text(in(first, "kkk_tv_title")));
        in(first, "kkk_rl_cover").performClick();
        assertEquals("about:blank#tweet1", webPage());
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 90, 0));
        Robo.waitFor("last page", () -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, (int) ReflectionHelpers.getField(ReflectionHelpers.getField(centre, "hotView"), "page")); // asked again next time
    }

    @Test
    public void giftsAreClaimedOnceAndTheCodeCopied() throws Exception {
        open(1);
        Robo.waitFor("gifts", () -> in(page(), "kkk_ll_game_gift") != null);
        ViewGroup gifts = (ViewGroup) in(page(), "kkk_ll_game_gift");
        assertEquals(2, gifts.getChildCount());
        assertEquals(1, ((ViewGroup) in(page(), "kkk_ll_other_gift_content")).getChildCount());
        gifts.getChildAt(0).performClick();
        assertEquals("剩余数量：100", text(in(page(), "kkk_gift_number")));
        click("kkk_btn_get_gift");
        Robo.waitFor("gift code", () -> ShadowDialog.getLatestDialog() instanceof cn.draritro.sdk.ui.GiftDialog);
        String code = text(inDialog("gift_code"));
        inDialog("copy_code").performClick();
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click("kkk_btn_get_gift");
        Robo.waitFor("claimed before", () -> "您已经领取过该礼包".equals(text(inDialog("title"))));
        assertEquals(code, text(inDialog("gift_code")));
    }

    @Test
    public void guidesLoadByTabAndPage() throws Exception {
        open(2);
        List<View> pages = ReflectionHelpers.getField(ReflectionHelpers.getField(centre, "strategyView"), "pages");
        ListView essence = child(pages.get(0), ListView.class);
        Robo.waitFor("guides", () -> essence.getAdapter().getCount() == 10
                && child(pages.get(1), ListView.class).getAdapter().getCount() == 3
                && in(pages.get(2), "kkk_hint1").getVisibility() == View.VISIBLE);
        essence.setSelection(9); // scrolled to the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ReflectionHelpers.<AbsListView.OnScrollListener>getField(essence, "mOnScrollListener").onScrollStateChanged(essence, 0);
        Robo.waitFor("next page", () -> essence.getAdapter().getCount() == 12);
        essence.performItemClick(null, 11, 11);
        assertEquals("about:blank#guide1-12", webPage());
        click("kkk_tv_jinjie");
        assertEquals(2, ((ViewPager) in(page(), "kkk_viewpager")).getCurrentItem());
    }

    @Test
    public void passwordChangesWithTheOldOne() throws Exception {
        open(3);
        menu("修改密码");
        assertEquals(View.VISIBLE, in(page(), "kkk_ll_phone_nodata").getVisibility());
        click("kkk_check_userpwd");
        assertEquals("abc123", text(in(page(), "kkk_et_oldPassword")));
        type("kkk_et_newPassword", "abc456");
        click("kkk_user_update_pwd");
        confirm("修改密码成功");
        assertEquals("账号", text(in(centre, "kkk_title")));
        login("player01", "abc456");
    }

    @Test
    public void passwordChangesByPhoneCodeOrMail() throws Exception {
        ServerApi api = ServerApi.getInstance(game);
        JSONObject sent = new JSONObject(api.parseJsonData(api.sendCode("13800000021", 3)));
        api.bindPhone("13800000021", KkkServer.sentCode("13800000021"), sent.getString("code_sign"), sent.getString("timeout"));
        api.bindMail("p1@example.com");
        KkkAccountServer.openMailLink("p1@example.com");
        login("player01", "abc123");
        open(3);
        menu("修改密码");
        assertEquals("13800000021", text(in(page(), "kkk_tv_mobile")));
        click("kkk_get_code");
        type("kkk_et_code", code("13800000021", "kkk_get_code"));
        type("kkk_et_newpwd", "abc789");
        click("kkk_phone_update_pwd");
        confirm("修改密码成功");
        menu("修改密码");
        click("kkk_check_email");
        assertEquals("p1***@example.com", text(in(page(), "kkk_tv_bind_email")));
        click("kkk_btn_send_email");
        confirm("邮件已发送");
        assertEquals("[password]", KkkAccountServer.mailsTo("p1@example.com").toString());
        assertEquals("abc789", KkkService.session.password);
        login("player01", "abc789");
    }

    @Test
    public void phoneIsBoundAndUnboundWithCodes() throws Exception {
        open(3);
        menu("绑定手机");
        type("kkk_phone_number", "13800000031");
        click("kkk_get_code");
        type("kkk_et_code", code("13800000031", "kkk_get_code"));
        click("kkk_btn_bind");
        confirm("绑定成功");
        assertEquals("13800000031", KkkService.session.mobile);
        Robo.waitFor("countdown stopped", () -> "获取验证码".equals(text(in(page(), "kkk_get_code"))));
        centre.onBackPressed();
        menu("解绑手机");
        click("kkk_get_code_unbind");
        assertTrue(text(inDialog("tv_content")).contains("player01"));
        inDialog("tv_left").performClick();
        type("kkk_et_code", code("13800000031", "kkk_get_code_unbind"));
        click("kkk_btn_bind");
        confirm("解绑成功");
        assertEquals("", KkkService.session.mobile);
        centre.onBackPressed();
        menu("绑定手机");
    }

    @Test
    public void mailIsBoundAndUnboundByItsLink() throws Exception {
        open(3);
        menu("绑定邮箱");
        type("kkk_et_email", "p1@example.com");
        click("kkk_btn_bind_email");
        confirm("邮件已发送");
        KkkAccountServer.openMailLink("p1@example.com");
        open(3);
        menu("绑定邮箱");
        assertEquals("p1***@example.com", text(in(page(), "kkk_et_email")));
        click("kkk_btn_bind_email");
        confirm("邮件已发送");
        assertEquals("[unbind]", KkkAccountServer.mailsTo("p1@example.com").toString());
        KkkAccountServer.openMailLink("p1@example.com");
        open(3);
        menu("绑定邮箱");
        assertEquals("绑定邮箱", text(in(page(), "kkk_btn_bind_email")));
    }

    @Test
    public void payCheckOpensTheRealNamePage() throws Exception {
        final int[] age = { -1 };
        SdkCenterManger.getInstance().setCommon3KSdkCallBack(a -> age[0] = a);
        pay(6);
        assertEquals("请完善您的个人信息", text(inDialog("tv_title")));
        inDialog("tv_action").performClick();
        show(game);
        assertEquals("实名认证", text(in(centre, "kkk_title")));
        type("kkk_et_real_name", "张三");
        type("kkk_et_card", ID);
        click("kkk_btn_post");
        Robo.waitFor("real-named", () -> in(page(), "kkk_btn_ok") != null);
        assertEquals(1, KkkService.session.regType);
        assertTrue(age[0] >= 30);
        click("kkk_btn_ok");
        assertEquals("账号", text(in(centre, "kkk_title")));
    }

    @Test
    public void loginPromptOpensTheRealNamePageThenLogsIn() throws Exception {
        KkkServer.realNamePrompt = 1;
        LoginActivity login = startLogin("player01", "abc123");
        Robo.waitFor("prompt", () -> ShadowDialog.getLatestDialog() instanceof cn.draritro.sdk.ui.TipsDialog);
        inDialog("kkk_dialog_action").performClick();
        Intent opened = shadowOf(login).peekNextStartedActivity();
        show(login);
        type("kkk_et_real_name", "张三");
        type("kkk_et_card", ID);
        click("kkk_btn_post");
        Robo.waitFor("real-named", () -> in(page(), "kkk_btn_ok") != null);
        click("kkk_btn_ok");
        assertTrue(centre.isFinishing());
        assertNull(uid[0]);
        shadowOf(login).receiveResult(opened, shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
        Robo.waitFor("login", () -> uid[0] != null);
        assertTrue(uid[0], uid[0].startsWith("0 "));
    }

    @Test
    public void payCheckOpensTheLimitPage() throws Exception {
        KkkServer.chargeRealNameCfg = 0;
        pay(6);
        assertEquals("请设置每日充值限额", text(inDialog("tv_title")));
        inDialog("tv_action").performClick();
        show(game);
        assertEquals("充值限额", text(in(centre, "kkk_title")));
        Robo.waitFor("limits", () -> "未设置".equals(text(in(page(), "kkk_sp_money"))));
        click("kkk_rl_money");
        ListView choices = child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("500", choices.getAdapter().getItem(1));
        choices.performItemClick(null, 1, 1);
        assertEquals("当前额度：500", text(in(page(), "kkk_sp_money")));
        click("kkk_btn_post");
        confirm("设置成功");
        pay(600);
        assertEquals("超过充值限额", text(inDialog("tv_title")));
    }

    @Test
    public void userInfoIsSavedAndReadBack() throws Exception {
        open(3);
        click("kkk_user_info_update");
        Spinner gender = (Spinner) in(page(), "kkk_gender");
        Spinner job = (Spinner) in(page(), "kkk_job");
        Robo.waitFor("jobs and zones", () -> job.getCount() == 5
                && ReflectionHelpers.<Boolean>getField(centre.accountPage.userInfoUpdateView, "isArealoaded"));
        gender.setSelection(1);
        job.setSelection(2);
        click("kkk_area");
        ok();
        click("kkk_birthday");
        wheel(0).setCurrentItem(90); // years from 1900
        wheel(1).setCurrentItem(2);
        wheel(2).setCurrentItem(6);
        ok();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the spinners report their choice
        click("kkk_update");
        confirm("保存成功");
        open(3);
        assertEquals("1 教师 广东 广州 1990-03-07", AccountActivity.userInfo.sex + " " + AccountActivity.userInfo.occupation
                + " " + AccountActivity.userInfo.province + " " + AccountActivity.userInfo.city + " " + AccountActivity.userInfo.birthday);
        click("kkk_user_info_update");
        assertEquals("广东广州", text(in(page(), "kkk_tv_zone")));
        Robo.waitFor("zones", () -> ReflectionHelpers.<Boolean>getField(centre.accountPage.userInfoUpdateView, "isArealoaded"));
        click("kkk_area");
        assertEquals(3, wheel(0).getItemsCount());
        // a fling upwards: the provinces roll on and settle on one, the cities follow it
        WheelView provinces = wheel(0);
        provinces.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 250, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 250, 0));
        Robo.waitFor("settled", () -> ReflectionHelpers.getField(provinces, "future") == null);
        ok();
        assertEquals("北京东城区", text(in(page(), "kkk_tv_zone")));
    }

    @Test
    public void switchAccountAsksThenTellsTheGame() throws Exception {
        open(3);
        menu("切换账号");
        assertEquals("切换账号提示", text(inDialog("tv_title")));
        inDialog("tv_right").performClick();
        assertTrue(centre.isFinishing());
        List<Intent> sent = shadowOf(game.getApplication()).getBroadcastIntents();
        assertEquals("cn.draritro.change.user", sent.get(sent.size() - 1).getAction());
    }

    /** Each form's harmless mistakes; and a refusal of the server shows its message. */
    @Test
    public void formsCheckTheirInput() throws Exception {
        open(3);
        menu("绑定手机");
        mistake("kkk_get_code", "手机号码不正确");
        type("kkk_phone_number", "1380000");
        mistake("kkk_btn_bind", "手机号码不正确");
        type("kkk_phone_number", "13800000041");
        mistake("kkk_btn_bind", "验证码不能为空");
        click("kkk_get_code");
        code("13800000041", "kkk_get_code");
        type("kkk_et_code", "000000");
        click("kkk_btn_bind");
        Robo.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        centre.onBackPressed();
        menu("绑定邮箱");
        type("kkk_et_email", "p1@example");
        mistake("kkk_btn_bind_email", "邮箱格式不正确");
        centre.onBackPressed();
        menu("实名认证");
        mistake("kkk_btn_post", "姓名不能为空");
        type("kkk_et_real_name", "张三");
        type("kkk_et_card", "11010519900307");
        mistake("kkk_btn_post", "身份证号不正确");
        centre.onBackPressed();
        menu("修改密码");
        click("kkk_check_userpwd");
        mistake("kkk_user_update_pwd", "新密码不能为空");
        type("kkk_et_newPassword", "abc 12");
        mistake("kkk_user_update_pwd", "密码不能有空格");
        type("kkk_et_newPassword", "abc123");
        mistake("kkk_user_update_pwd", "新密码与旧密码不能一致");
        type("kkk_et_newPassword", "abc");
        click("kkk_user_update_pwd");
        assertEquals("密码长度不符合要求", text(inDialog("tv_title")));
        centre.onBackPressed();
        menu("充值限额");
        Robo.waitFor("limits", () -> "未设置".equals(text(in(page(), "kkk_sp_money"))));
        click("kkk_rl_money");
        child(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 4, 4);
        ShadowToast.reset();
        inDialog("tv_action").performClick();
        assertEquals("请输入额度", ShadowToast.getTextOfLatestToast());
        centre.onBackPressed();
        click("kkk_user_info_update");
        mistake("kkk_update", "请选择性别");
    }
}
