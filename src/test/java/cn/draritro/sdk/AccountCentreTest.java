package cn.draritro.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.KkkinitInfo;
import cn.draritro.sdk.ui.floatview.FlyingBallService;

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
import standin.LocalServer;
import testutil.Robo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 3K account centre opened as the program opens it, after a login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {
    private Activity game;
    private AccountActivity centre;

    @Before
    public void setUp() throws Exception {
        System.setProperty("kkk.api.url", KkkAccountServer.start());
        System.setProperty("kkk.log.url", LocalServer.url() + "/kkk-log/");
        System.setProperty("kkk.update.url", LocalServer.url() + "/kkk-update.json");
        for (Class<?> c : new Class<?>[] { SdkApi.class, cn.draritro.sdk.api.ServerApi.class, SdkCenterManger.class,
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
        ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setExtraInfo("wifi");
        shadowOf(game.getApplication()).declareComponentUnbindable(new ComponentName(game, FlyingBallService.class));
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

    private void login(String name, String password) throws Exception {
        final String[] uid = { null };
        SdkCenterManger.getInstance().showReloginView(game, (c, u, ts, sign, msg) -> uid[0] = c + " " + u);
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        type(login, "kkk_login_account_username", name);
        type(login, "kkk_login_account_password", password);
        view(login, "kkk_login_account_login").performClick();
        Robo.waitFor("login", () -> uid[0] != null);
        assertTrue(uid[0], uid[0].startsWith("0 "));
    }

    /** Opens the account centre on a tab as the floating ball's menu does, and waits for the user's info. */
    private AccountActivity open(int page) throws Exception {
        AccountActivity.start(game, page);
        centre = Robolectric.buildActivity(AccountActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        Robo.waitFor("user info", () -> AccountActivity.userInfo.sex != null);
        return centre;
    }

    private View view(String id) {
        return view(centre, id);
    }

    private static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private static void type(Activity a, String id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static String dialogText(String id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(d.getContext().getResources().getIdentifier(id, "id", d.getContext().getPackageName())))
                .getText().toString();
    }

    /** The entry of the account page's menu with this title. */
    private void menu(String title) {
        ViewGroup items = (ViewGroup) view("kkk_item_layout");
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView name = (TextView) items.getChildAt(i).findViewById(centre.getResources().getIdentifier("kkk_tv_item_name", "id",
                    centre.getPackageName()));
            if (name != null && title.equals(name.getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The page the centre shows now. */
    private View page() {
        return ((ViewGroup) view("kkk_center_view")).getChildAt(0);
    }

    private View in(View root, String id) {
        return root.findViewById(centre.getResources().getIdentifier(id, "id", centre.getPackageName()));
    }

    private void click(String id) {
        in(page(), id).performClick();
    }

    private void type(String id, String text) {
        ((EditText) in(page(), id)).setText(text);
    }

    private String text(View root, String id) {
        return ((TextView) in(root, id)).getText().toString();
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
                && title.equals(dialogText("tv_title")));
        inDialog("tv_action").performClick();
    }

    private static View inDialog(String id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(d.getContext().getResources().getIdentifier(id, "id", d.getContext().getPackageName()));
    }

    private String webPage() {
        return shadowOf(centre).getNextStartedActivity().getStringExtra("webview_url");
    }

    /** The code the stand-in server texts after the page's button asks for it. */
    private String code(String button, String phone) throws Exception {
        click(button);
        Robo.waitFor("code sent", () -> KkkServer.sentCode(phone) != null && text(page(), button).endsWith("秒"));
        return KkkServer.sentCode(phone);
    }

    @Test
    public void accountPageShowsTheUserAndItsDevices() throws Exception {
        open(3);
        assertEquals("3k账号:player01", text(page(), "kkk_tv_3k_account"));
        assertEquals("ID:" + KkkService.session.sessionId, text(page(), "kkk_tv_3k_id"));
        assertEquals("账号", text("kkk_title"));
        menu("联系客服");
        assertEquals("about:blank", webPage());
        menu("登录设备");
        Robo.waitFor("devices", () -> in(page(), "kkk_hint_device") != null);
        assertEquals(Build.MODEL, text(page(), "kkk_hint_device"));
        assertEquals(Build.MODEL, text(page(), "kkk_current_device"));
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
        assertEquals("热点1", text(first, "kkk_tv_title"));
        in(first, "kkk_rl_cover").performClick();
        assertEquals("about:blank#tweet1", webPage());
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 90, 0));
        Robo.waitFor("last page", () -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giftsAreClaimedOnceAndTheCodeCopied() throws Exception {
        open(1);
        Robo.waitFor("gifts", () -> in(page(), "kkk_ll_game_gift") != null);
        ViewGroup gifts = (ViewGroup) in(page(), "kkk_ll_game_gift");
        assertEquals(2, gifts.getChildCount());
        assertEquals(1, ((ViewGroup) in(page(), "kkk_ll_other_gift_content")).getChildCount());
        gifts.getChildAt(0).performClick();
        assertEquals("剩余数量：100", text(page(), "kkk_gift_number"));
        click("kkk_btn_get_gift");
        Robo.waitFor("gift code", () -> ShadowDialog.getLatestDialog() instanceof cn.draritro.sdk.ui.GiftDialog);
        String code = dialogText("gift_code");
        inDialog("copy_code").performClick();
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click("kkk_btn_get_gift");
        Robo.waitFor("claimed before", () -> "您已经领取过该礼包".equals(dialogText("title")));
        assertEquals(code, dialogText("gift_code"));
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
}
