package cn.draritro.sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.KkkPayInfo;
import cn.draritro.sdk.ui.NoticeView;
import cn.draritro.sdk.ui.UpdateDialog;
import cn.draritro.sdk.util.DeviceInfo;
import cn.draritro.sdk.util.LogStatistics;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.KkkLogServer;
import standin.KkkServer;
import standin.LocalServer;
import testutil.Robo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating ball with its menu, pages and red dots, the init notice, the logs and the update download, after a 3K login. */
@RunWith(RobolectricTestRunner.class)
public class FloatAndWebTest {
    private static final String SITE = "http://127.0.0.1:1/site.html";
    private final KkkSdkTest kkk = new KkkSdkTest();

    @Before
    public void setUp() throws Exception {
        kkk.setUp();
        Field timer = KkkService.class.getDeclaredField("timer"); // an earlier test's timers would send this test's logs
        timer.setAccessible(true);
        timer.set(null, null);
        KkkServer.initConfig.put("menu", new JSONArray()
                .put(new JSONObject().put("id", "1").put("icon", "").put("icon2", "").put("name", "热点").put("view", 1))
                .put(new JSONObject().put("id", "2").put("icon", "").put("icon2", "").put("name", "官网").put("view", 5)
                        .put("url", SITE)));
        KkkServer.initConfig.put("menu_ad_cfg", new JSONObject().put("image", "").put("url", SITE + "#ad"));
    }

    private void loggedIn(String realName) throws Exception {
        kkk.init();
        SdkApi api = SdkApi.getInstance(kkk.game);
        kkk.call(cb -> {
            if (realName == null) {
                api.requestAccountRegister("player21", "abc123", cb);
            } else {
                api.requestAccountRegister("player21", "abc123", realName, KkkSdkTest.ID, cb);
            }
        });
        kkk.accountLogin("player21", "abc123", false);
        kkk.loggedIn(1);
    }

    private View showBall() throws Exception {
        loggedIn(null);
        SdkCenterManger.getInstance().controlFlowView(kkk.game, true);
        return windows().get(1);
    }

    private List<View> windows() {
        WindowManager wm = (WindowManager) kkk.game.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /** Taps the ball (or drags it to x, y) and gives the menu's entry with this title. */
    private View touch(View ball, int x, int y, String entry) {
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        ArrayList<View> found = new ArrayList<View>();
        windows().get(windows().size() - 1).findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    /** The ball's own red dot: FloatView3 > container > content > {icon, dot}. */
    private static View[] iconAndDot(View ball) {
        ViewGroup content = (ViewGroup) ((ViewGroup) ((ViewGroup) ball).getChildAt(0)).getChildAt(0);
        return new View[] { content.getChildAt(0), content.getChildAt(1) };
    }

    @Test
    public void floatBallShowsDocksOpensItsMenuAndHides() throws Exception {
        View ball = showBall();
        assertEquals(View.VISIBLE, ball.getVisibility());
        ImageView icon = (ImageView) iconAndDot(ball)[0];
        assertEquals(icon.getLayoutParams().width, icon.getDrawable().getIntrinsicWidth()); // the picture is the ball's size
        int width = kkk.game.getResources().getDisplayMetrics().widthPixels;
        touch(ball, width - 20, 300, null);
        assertEquals(width, ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        touch(ball, 40, 10, null); // dragged straight across
        assertEquals(0, ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        View hot = touch(ball, 10, 10, "热点");
        assertTrue(hot.isShown());
        KkkSdkTest.view(hot.getRootView(), kkk.game, "kkk_float_view_hide").performClick();
        Robo.waitFor("menu closed", () -> !hot.isAttachedToWindow());
        assertTrue(icon.getLayoutParams().width < icon.getLayoutParams().height);
        assertEquals(icon.getLayoutParams().height, icon.getDrawable().getIntrinsicHeight());
        SdkCenterManger.getInstance().controlFlowView(kkk.game, false);
        assertEquals(View.GONE, ball.getVisibility());
    }

    @Test
    public void aMenuEntryOpensItsPage() throws Exception {
        View ball = showBall();
        touch(ball, 10, 10, "官网").performClick();
        Intent intent = shadowOf(kkk.game).getNextStartedActivity();
        WebviewPageActivity page = Robolectric.buildActivity(WebviewPageActivity.class, intent).setup().get();
        assertEquals(SITE, web(page).getLastLoadedUrl());
        KkkSdkTest.view(page, "kkk_webview_back").performClick();
        assertTrue(page.isFinishing());

        KkkSdkTest.view(touch(ball, 10, 10, "官网").getRootView(), kkk.game, "kkk_float_view_ad").performClick();
        assertEquals(SITE + "#ad", shadowOf(kkk.game).getNextStartedActivity().getStringExtra("webview_url"));
        touch(ball, 10, 10, "热点").performClick();
        intent = shadowOf(kkk.game).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("page_index", -1));
    }

    /** Runs the red-dot check as its timer does and waits for its answer. */
    private void checkNews() throws Exception {
        int asked = KkkLogServer.received("update.json").size();
        new SessionTask(kkk.game).run();
        Robo.waitFor("update.json", () -> KkkLogServer.received("update.json").size() > asked);
        Robo.settle(100);
    }

    /** No dot while update.json has nothing for the game, nor for news already seen. */
    @Test
    public void aRedDotComesWithNewsAndClearsWhenSeen() throws Exception {
        View ball = showBall();
        View dot = iconAndDot(ball)[1];
        checkNews();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        KkkLogServer.publish("2", "tweet", 100);
        checkNews();
        assertEquals(View.VISIBLE, dot.getVisibility());
        View hot = touch(ball, 10, 10, "热点");
        View itemDot = KkkSdkTest.view(hot, kkk.game, "kkk_float_view_item_dot");
        assertEquals(View.VISIBLE, itemDot.getVisibility());
        hot.performClick();
        assertEquals(View.INVISIBLE, itemDot.getVisibility());
        assertEquals(View.INVISIBLE, dot.getVisibility());
        checkNews();
        assertEquals(View.INVISIBLE, dot.getVisibility());
        KkkLogServer.publish("2", "package", 50);
        checkNews();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void theInitNoticeShowsAndItsClickIsLogged() throws Exception {
        KkkServer.initConfig.put("init_notice", new JSONObject().put("id", "7").put("title", "开服公告").put("content", "欢迎")
                .put("image", "").put("image_land", "").put("url", SITE).put("url_type", "0"));
        kkk.init();
        assertEquals("开服公告", kkk.dialogText("kkk_dialog_title"));
        kkk.inDialog("kkk_dialog_action").performClick();
        assertEquals(SITE, shadowOf(kkk.game).getNextStartedActivity().getStringExtra("webview_url"));
        Robo.waitFor("notice logs", () -> KkkLogServer.received("notice_log").size() == 2);
        for (int type = 0; type < 2; type++) {
            JSONObject log = KkkLogServer.received("notice_log").get(type);
            assertEquals("7", log.getString("notice_id"));
            assertEquals(type, log.getInt("type"));
        }
    }

    @Test
    public void theCountersReachTheLogHostAndClear() throws Exception {
        View ball = showBall();
        touch(ball, 10, 10, "官网").performClick();
        LogStatistics.incrementAccountLog(kkk.game, 1);
        new PeriodicTask(kkk.game).run();
        assertEquals("浮标-0-0:1|官网-2-0:1", KkkLogServer.received("buoy_log").get(0).getString("statistics"));
        assertEquals("礼包:1", KkkLogServer.received("menu_log").get(0).getString("statistics"));
        assertEquals("1:1", KkkLogServer.received("reg_step_log").get(0).getString("statistics"));
        assertEquals("", LogStatistics.buildLogSummary(false, kkk.game) + LogStatistics.getMenuLog(kkk.game)
                + LogStatistics.buildLog2Summary(kkk.game));
    }

    @Test
    public void anOfferedUpdateDownloadsAndGoesToTheInstaller() throws Exception {
        byte[] apk = new byte[20000];
        apk[19999] = 7;
        payWithAnUpdateOffered(KkkLogServer.offer("charge.apk", apk));
        Robo.waitFor("update offer", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("新版本更新:6.0", ((TextView) offer.findViewById(id("kkk_notice_action_title"))).getText().toString());
        offer.findViewById(id("kkk_notice_action_ok")).performClick();
        assertArrayEquals(apk, Files.readAllBytes(installed().toPath()));
        assertFalse(offer.isShowing());
    }

    /** A real-named player pays on wifi, without the charge app, while the init config offers charge app 6.0. */
    private void payWithAnUpdateOffered(String url) throws Exception {
        KkkServer.chargeLimitMode = 0;
        KkkServer.initConfig.put("pay_cfg", new JSONObject().put("prompt", "").put("list", new JSONArray())
                .put("pay_mod", new JSONObject().put("state", true).put("version", 6).put("content", "新的支付")
                        .put("version_name", "6.0").put("file_name", "charge.apk").put("update_url", url)));
        loggedIn("赵六");
        ConnectivityManager cm = (ConnectivityManager) kkk.game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(wifi).setExtraInfo("wifi");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        ShadowDialog.reset();
        KkkPayInfo pay = new KkkPayInfo();
        pay.setAmount(6);
        pay.setIsOnlyPay(false);
        pay.setClientSecret("c2VjcmV0");
        SdkCenterManger.getInstance().showChargeView(kkk.game, pay);
    }

    /** The apk handed to the system installer. */
    private File installed() throws Exception {
        Robo.waitFor("installer", () -> shadowOf(kkk.game).peekNextStartedActivity() != null);
        Intent install = shadowOf(kkk.game).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        return new File(install.getData().getPath());
    }

    // the rules the jobs rest on

    @Test
    public void theBallWaitsForALogin() throws Exception {
        kkk.init();
        Robo.waitFor("ball", () -> windows().size() == 2);
        SdkCenterManger.getInstance().controlFlowView(kkk.game, true);
        assertEquals(View.GONE, windows().get(1).getVisibility());
    }

    @Test
    public void noticeBranches() throws Exception {
        JSONObject notice = new JSONObject().put("id", "8").put("title", "活动").put("content", "").put("image", "")
                .put("image_land", "").put("url", SITE).put("url_type", "1");
        KkkServer.initConfig.put("init_notice", notice);
        kkk.init();
        kkk.inDialog("kkk_dialog_action").performClick();
        Intent browser = shadowOf(kkk.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(SITE, browser.getDataString());

        notice.put("url", "");
        kkk.init();
        kkk.inDialog("kkk_dialog_action").performClick();
        assertNull(shadowOf(kkk.game).getNextStartedActivity());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        notice.put("url", SITE).put("image", KkkLogServer.offer("notice.png", png.toByteArray()));
        kkk.init();
        View picture = kkk.inDialog("kkk_notice_ad_img");
        Robo.waitFor("picture", () -> ((ImageView) picture).getDrawable() != null);
        picture.performClick();
        assertEquals(SITE, shadowOf(kkk.game).getNextStartedActivity().getStringExtra("webview_url"));
        Robo.waitFor("notice logs", () -> KkkLogServer.received("notice_log").size() == 4);
        assertEquals(1, KkkLogServer.received("notice_log").stream().filter(log -> log.optInt("type") == 1).count());
    }

    @Test
    public void theLoginNoticeShowsOnceLoggedIn() throws Exception {
        KkkServer.initConfig.put("login_notice", new JSONObject().put("id", "9").put("title", "维护公告").put("content", "今晚维护"));
        kkk.init();
        kkk.call(cb -> SdkApi.getInstance(kkk.game).requestAccountRegister("player22", "abc123", cb));
        LoginActivity login = kkk.accountLogin("player22", "abc123", false);
        kkk.loggedIn(1);
        assertEquals("维护公告", kkk.dialogText("kkk_dialog_title"));
        assertFalse(login.isFinishing());
        kkk.inDialog("kkk_dialog_action").performClick();
        assertTrue(login.isFinishing());
        Robo.waitFor("notice log", () -> KkkLogServer.received("notice_log").size() == 1);
        assertEquals(KkkService.session.sessionId, KkkLogServer.received("notice_log").get(0).getInt("user_id"));
    }

    /** Counters the log host refuses are kept and sent with the next report; an empty report is not sent. */
    @Test
    public void refusedCountersAreSentLater() throws Exception {
        touch(showBall(), 10, 10, null);
        String logHost = System.getProperty("kkk.log.url");
        System.setProperty("kkk.log.url", System.getProperty("kkk.api.url"));
        new PeriodicTask(kkk.game).run();
        System.setProperty("kkk.log.url", logHost);
        new PeriodicTask(kkk.game).run();
        new PeriodicTask(kkk.game).run();
        assertEquals(1, KkkLogServer.received("buoy_log").size());
        assertEquals("浮标-0-0:1", KkkLogServer.received("buoy_log").get(0).getString("statistics"));
        assertEquals(1, KkkLogServer.received("reg_step_log").size());
        assertTrue(KkkLogServer.received("menu_log").isEmpty());
    }

    @Test
    public void anUpdateAlreadyDownloadedIsInstalledWithoutAsking() throws Exception {
        File apk = new File(kkk.game.getFilesDir(), "charge_6.0.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] { 1 });
        payWithAnUpdateOffered(SITE);
        assertEquals(apk.getAbsolutePath(), installed().getAbsolutePath());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void webPageBranches() throws Exception {
        WebviewPageActivity page = Robolectric.buildActivity(WebviewPageActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
        ConnectivityManager cm = (ConnectivityManager) kkk.game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        page = Robolectric.buildActivity(WebviewPageActivity.class, new Intent().putExtra("webview_url", SITE)).setup().get();
        assertEquals("网络异常,请检查重试", web(page).getLastLoadData().data);
    }

    @Test
    public void theNoticeSwitchKeepsItsState() {
        NoticeView notices = new NoticeView(kkk.game);
        boolean before = DeviceInfo.getNoticeState(kkk.game);
        KkkSdkTest.view(notices, kkk.game, "ib_notice").performClick();
        assertEquals(!before, DeviceInfo.getNoticeState(kkk.game));
        KkkSdkTest.view(notices, kkk.game, "rl_notice").performClick();
        assertEquals(before, DeviceInfo.getNoticeState(kkk.game));
    }

    /** The system web view inside the page's X5 WebView. */
    private static ShadowWebView web(WebviewPageActivity page) {
        ViewGroup box = (ViewGroup) KkkSdkTest.view(page, "kkk_webview_container");
        return shadowOf((android.webkit.WebView) ((WebView) box.getChildAt(0)).getView());
    }

    private int id(String name) {
        return kkk.game.getResources().getIdentifier(name, "id", kkk.game.getPackageName());
    }
}
