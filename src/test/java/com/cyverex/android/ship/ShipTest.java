package com.cyverex.android.ship;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.module.RWebView;
import com.cyverex.gameapi.util.ActionListener;
import com.galnenix.android.ship.R;
import com.peltetra.framework.DebugWrapper;
import com.peltetra.framework.java.DebugPlugins;
import com.peltetra.framework.java.RSDKIAP;
import com.peltetra.framework.java.RSDKShare;
import com.peltetra.framework.java.RSDKUser;

import java.lang.reflect.Field;
import java.util.Collections;

import org.cocos2dx.lib.GameSide;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.LocalServer;
import testutil.Robo;
import testutil.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ship on the plugin framework with the debug plugins (in place of the shipped KKKWan ones), driven through GameAPI.apiCall as the game drives it. */
@RunWith(RobolectricTestRunner.class)
public class ShipTest {
    private ActivityController<Ship> controller;
    private Ship ship;
    private GameSide game;
    /** the game's listener passed to apiCall: notes what it gets beside what the native side gets */
    private final ActionListener listener = new ActionListener() {
        @Override
        public void callback(int type, JSONObject data) {
            game.received.add(type + " " + data);
        }
    };

    @Before
    public void startShip() throws Exception {
        StandIns.start();
        Field instance = DebugWrapper.class.getDeclaredField("mInstance"); // a new app process: no debug SDK yet
        instance.setAccessible(true);
        instance.set(null, null);
        controller = Robolectric.buildActivity(Ship.class).setup();
        ship = controller.get();
        DebugPlugins.use();
        game = GameSide.install();
        Robo.waitFor("plugins initialised", () -> DebugWrapper.getInstance().isInited());
    }

    /** Waits for the game to receive code and returns the JSON it got. */
    private JSONObject received(int code) throws Exception {
        String prefix = code + " ";
        Robo.waitFor("code " + code + " to the game", () -> game.received.stream().anyMatch(r -> r.startsWith(prefix)));
        String r = game.received.stream().filter(s -> s.startsWith(prefix)).findFirst().get();
        return new JSONObject(r.length() > prefix.length() ? r.substring(prefix.length()) : "{}");
    }

    private AlertDialog dialog() throws Exception {
        Robo.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private JSONObject login(String user, String password) throws Exception {
        GameAPI.apiCall(13, "{\"zoneid\":\"1\"}", listener);
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.rsdk_login_username)).setText(user);
        ((EditText) dialog.findViewById(R.id.rsdk_login_password)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return received(13);
    }

    @Test
    public void shipStartsOnTheDebugPlugins() throws Exception {
        assertEquals(Collections.singletonList("0000"), RSDKUser.getInstance().getPluginId());
        assertEquals(Collections.singletonList("0000"), RSDKIAP.getInstance().getPluginId());
        assertEquals(Collections.singletonList("0000"), RSDKShare.getInstance().getPluginId());
        assertEquals("androidrsdk", GameAPI.apiCall(9001, "", null)); // the platform name, from the framework's channel id
    }

    @Test
    public void debugLoginIsCheckedByTheServerAndReachesTheGame() throws Exception {
        JSONObject result = login("hero", "secret");
        assertEquals(0, result.getInt("code"));
        assertEquals("hero", result.getJSONObject("data").getString("pid"));
        assertEquals("DEBUG_", result.getJSONObject("data").getString("pidPre"));
    }

    @Test
    public void loginWithAnEmptyFieldIsRefused() throws Exception {
        assertEquals(1, login("hero", "").getInt("code"));
    }

    @Test
    public void loginFailsWhenTheServerDoesNotSayOk() throws Exception {
        LocalServer.handle("/sdk/index.php/login", exchange -> LocalServer.reply(exchange, 200, "{\"status\":\"fail\"}"));
        assertEquals(1, login("hero", "secret").getInt("code"));
        assertFalse(DebugWrapper.getInstance().isLogined());
    }

    @Test
    public void payThroughTheDebugPluginReachesTheGame() throws Exception {
        GameAPI.apiCall(11, "{\"id\":\"gold60\",\"name\":\"60 gold\",\"price\":6,\"goldnum\":\"60\",\"zoneid\":\"1\",\"gameid\":\"r1\",\"username\":\"Hero\"}", listener);
        JSONObject result = received(11);
        assertEquals(0, result.getInt("code"));
        assertTrue(result.getString("data").contains("Product_Price=6.00"));
    }

    /** An item priced by the unit costs its unit price times its count. */
    @Test
    public void anItemPricedByTheUnitPaysForItsCount() throws Exception {
        GameAPI.apiCall(11, "{\"id\":\"gold60\",\"name\":\"60 gold\",\"unitprice\":3,\"count\":2,\"goldnum\":\"60\",\"zoneid\":\"1\",\"gameid\":\"r1\",\"username\":\"Hero\"}", listener);
        assertTrue(received(11).getString("data").contains("Product_Price=6.00"));
    }

    @Test
    public void exitGoesToTheGameUntilTheLoginPluginHasItsOwnExit() throws Exception {
        GameAPI.apiCall(14, "", null);
        received(9998);
        login("hero", "secret");
        GameAPI.apiCall(14, "", null);
        assertEquals("Exit the game?", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void logoutSwitchesTheAccountAndTellsTheGame() throws Exception {
        login("hero", "secret");
        GameAPI.apiCall(27, "", listener);
        received(9013);
    }

    @Test
    public void theGameScreenComingBackReachesThePlugins() throws Exception {
        controller.pause().stop().restart();
        assertTrue(ShadowLog.getLogsForTag("DebugWrapper").stream().anyMatch(l -> l.msg.equals("onRestart invoked!")));
    }

    @Test
    public void destroyingShipCallsTheMissingDestroyFunctionQuietlyAndReleasesThePlugins() throws Exception {
        login("hero", "secret");
        controller.pause().stop().destroy();
        assertTrue(RSDKUser.getInstance().getPluginId().isEmpty());
    }

    @Test
    public void inAppWebPageHandsCallbacksToTheGameAndCloses() throws Exception {
        GameAPI.apiCall(9020, "{\"url\":\"http://127.0.0.1/page\",\"showclose\":1}", null);
        ViewGroup content = ship.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        RWebView web = (RWebView) page.getChildAt(0);
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) web).getLastLoadedUrl());
        shadowOf((WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, "rcallback:share:1");
        assertEquals("share:1", received(9020).getString("callback"));
        page.getChildAt(1).performClick();
        assertNull(page.getParent());
    }
}
