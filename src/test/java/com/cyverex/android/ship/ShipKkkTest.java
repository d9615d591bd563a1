package com.cyverex.android.ship;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import cn.draritro.commonsdk.ChannelTestBase;
import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.impl.mogoo.KkkSdkImpl;
import cn.draritro.sdk.ChargeAcitivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.LoginActivity;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.SdkApi;

import com.cyverex.gameapi.GameAPI;
import com.peltetra.framework.KKKWanWrapper;
import com.peltetra.framework.java.RSDKIAP;
import com.peltetra.framework.java.RSDKUser;

import java.util.Collections;
import java.util.Map;

import org.cocos2dx.lib.GameSide;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.CommonSdkServer;
import standin.KkkServer;
import testutil.Robo;
import testutil.StandIns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ship on its shipped plugins (UserKKKWan, IAPOnlineKKKWan) with 3KWAN_Platform_ChanleId = 0: the 3K channel
    (KkkSdkImpl on the account SDK) behind CommonSdkManger, driven through GameAPI.apiCall as the game drives it. */
@RunWith(RobolectricTestRunner.class)
public class ShipKkkTest {
    private static final String ID = "110105199003078035"; // a valid id number
    private Ship ship;
    private GameSide game;

    @Before
    public void startShip() throws Exception {
        StandIns.start();
        KkkServer.chargeLimitMode = 0;
        ChannelTestBase.newProcess();
        ship = Robolectric.buildActivity(Ship.class).setup().get();
        game = GameSide.install();
        Robo.waitFor("the 3K channel initialised", KKKWanWrapper::isIsInited);
    }

    @After
    public void unpaid() {
        ChargeAcitivity.setPaid(false);
    }

    private JSONObject received(int code) throws Exception {
        String prefix = code + " ";
        Robo.waitFor("code " + code + " to the game", () -> game.received.stream().anyMatch(r -> r.startsWith(prefix)));
        String r = game.received.stream().filter(s -> s.startsWith(prefix)).findFirst().get();
        game.received.remove(r);
        return new JSONObject(r.length() > prefix.length() ? r.substring(prefix.length()) : "{}");
    }

    private static View view(android.app.Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Registers name on the 3K stand-in server, then logs in through the 3K login screen the game's login opens. */
    private JSONObject login(String name) throws Exception {
        final String[] registered = { null };
        SdkApi.getInstance(ship).requestAccountRegister(name, "abc123", "赵六", ID, r -> registered[0] = r);
        Robo.waitFor("registered", () -> registered[0] != null);
        GameAPI.apiCall(13, "{\"zoneid\":\"1\"}", null);
        Intent screen = shadowOf(ship).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, screen).setup().get();
        ((EditText) view(login, "kkk_login_account_username")).setText(name);
        ((EditText) view(login, "kkk_login_account_password")).setText("abc123");
        view(login, "kkk_login_account_login").performClick();
        return received(13);
    }

    @Test
    public void shipStartsOnTheKkkPlugins() {
        assertEquals(Collections.singletonList("100103"), RSDKUser.getInstance().getPluginId());
        assertEquals(Collections.singletonList("100103"), RSDKIAP.getInstance().getPluginId());
        assertEquals(0, CommonSdkManger.getInstance().getPlatformChanleId(ship));
        assertTrue(CommonSdkManger.getInstance().getChannelSdk(ship) instanceof KkkSdkImpl);
    }

    @Test
    public void loginThroughThe3KScreenReachesTheGame() throws Exception {
        JSONObject result = login("player01");
        assertEquals(0, result.getInt("code"));
        String uid = SdkCenterManger.getInstance().getUid();
        assertEquals(uid + "0", result.getJSONObject("data").getString("pid")); // user id + channel id
        assertEquals("KKKWAN_", result.getJSONObject("data").getString("pidPre"));
        Robo.waitFor("login report", () -> !CommonSdkServer.logins.isEmpty());
        assertEquals(uid, CommonSdkServer.logins.get(0).get("uid"));
        assertEquals("3k", CommonSdkServer.logins.get(0).get("channel"));
    }

    private JSONObject pay() throws Exception {
        PackageInfo app = new PackageInfo();
        app.packageName = "cn.kkk5.charge.widget";
        shadowOf(ship.getPackageManager()).installPackage(app);
        while (shadowOf(ship).getNextStartedActivity() != null) {
            // screens the login started
        }
        GameAPI.apiCall(11, "{\"id\":\"gold60\",\"name\":\"60 gold\",\"price\":6,\"goldnum\":\"60\",\"zoneid\":\"1\",\"gameid\":\"r1\",\"username\":\"Hero\"}", null);
        Robo.waitFor("the charge app", () -> shadowOf(ship).peekNextStartedActivity() != null);
        Robolectric.buildActivity(ChargeAcitivity.class, shadowOf(ship).getNextStartedActivity()).create();
        return received(11);
    }

    @Test
    public void payOrdersThenChargesAndTheResultReachesTheGame() throws Exception {
        login("player02");
        assertEquals(1, pay().getInt("code"));
        Map<String, String> order = CommonSdkServer.orders.get(0);
        assertEquals("600", order.get("amount"));
        assertEquals(SdkCenterManger.getInstance().getUid(), order.get("uid"));
        assertEquals(order.get("uid"), KkkSdkImpl.getSavedUid(ship)); // the uid the order went out with
        assertTrue(order.get("callback_info").startsWith("kkkwan_")); // the framework server's order id
        ChargeAcitivity.setPaid(true);
        assertEquals(0, pay().getInt("code"));
    }

    /** An order the framework server refuses (no login yet) ends the pay as failed. */
    @Test
    public void aRefusedOrderFailsThePay() throws Exception {
        GameAPI.apiCall(11, "{\"id\":\"gold60\",\"name\":\"60 gold\",\"price\":6,\"goldnum\":\"60\",\"zoneid\":\"1\",\"gameid\":\"r1\",\"username\":\"Hero\"}", null);
        assertEquals(1, received(11).getInt("code"));
    }

    @Test
    public void roleDataReachesTheServer() throws Exception {
        login("player03");
        GameAPI.apiCall(9024, "{\"gameid\":\"r1\",\"username\":\"Hero\",\"userlv\":\"9\",\"zoneid\":\"1\",\"zonename\":\"one\"}", null);
        Robo.waitFor("role data", () -> !CommonSdkServer.roles.isEmpty());
        assertEquals(SdkCenterManger.getInstance().getUid(), CommonSdkServer.roles.get(0).get("uid"));
        assertEquals("3k", CommonSdkServer.roles.get(0).get("channel"));
        assertTrue(CommonSdkServer.roles.get(0).get("data").contains("\"roleName\":\"Hero\""));
        Robo.waitFor("the role login stats", () -> KkkService.roleData != null);
        GameAPI.apiCall(9024, "{\"gameid\":\"r2\",\"username\":\"Newbie\",\"userlv\":\"1\",\"zoneid\":\"1\",\"zonename\":\"one\",\"isnew\":\"1\"}", null);
        assertTrue(KkkService.roleData.toString().contains("roleName=Newbie")); // the 3K role-create stats, on the game's call
        Robo.waitFor("the created role's report", () -> CommonSdkServer.roles.size() > 1);
    }

    @Test
    public void exitShowsThe3KExitDialog() throws Exception {
        login("player04");
        GameAPI.apiCall(14, "", null);
        Robo.waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cancel = dialog.findViewById(ship.getResources().getIdentifier("kkk_dialog_cancel", "id", ship.getPackageName()));
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(ship.isFinishing());
    }

    /** The account centre's switch reaches the 3K channel as a relogin, and the game is told to log in again. */
    @Test
    public void switchingAccountInThe3KCentreTellsTheGame() throws Exception {
        login("player05");
        ship.sendBroadcast(new Intent("cn.draritro.change.user"));
        received(9013);
        assertFalse(KKKWanWrapper.isIsLogined());
    }
}
