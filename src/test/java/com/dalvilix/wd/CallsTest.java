/*
 * Robolectric tests for the calls other than ads: account and pay answers read through unity(),
 * log lines under the SDK's tag, started intents, toasts, finishing the activity, and the
 * application-init and network checks reached through WdSDKProxy.$().
 */
package com.dalvilix.wd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.dalvilix.wd.platform.UWDOld;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class CallsTest extends WdTestBase {
    private UWDOld game;

    @Before
    public void startGame() {
        // Start-up messages are read off here so each test sees only what it caused.
        game = start();
        unity();
    }

    /**
     * Searches Robolectric's captured log under the tag BaseWdSDKWrapper uses, matching the whole
     * message, so any change in wording of those log lines breaks the tests that rely on it.
     */
    private boolean sdkLogged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseWdSDKWrapper")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginSucceedsAndIsRemembered() {
        // The flag starts false and has to be true after the callback; 301 comes from
        // LOGIN_SUCCESS.
        assertFalse(game.isLogin());
        game.login();
        assertEquals(Collections.singletonList("onLogin {\"code\":301,\"msg\":\"登录成功\"}"), unity());
        assertTrue(game.isLogin());
    }

    @Test
    public void sendInfoIsAnswered() {
        // The data is only logged, so any payload gets the 401 answer.
        game.sendInfo("{\"role\":\"hero\"}");
        assertEquals(Collections.singletonList("onSendInfo {\"code\":401,\"msg\":\"发送成功\"}"), unity());
    }

    @Test
    public void verifiedIsAnswered() {
        game.verified();
        assertEquals(Collections.singletonList("onVerified {\"code\":501,\"msg\":\"已实名认证\"}"), unity());
    }

    @Test
    public void payAnswersUnpaidOnlyOnceInitPaySetItsListener() {
        // Before initPay there is no pay listener, so pay sends nothing.
        game.pay(game, "gold", "100 gold", 600, 7);
        assertEquals(Collections.emptyList(), unity());
        game.initPay();
        game.pay(game, "gold", "100 gold", 600, 7);
        // The 7 given to pay as param comes back as the param of payFailed.
        assertEquals(Collections.singletonList("payFailed {\"param\":7,\"msg\":\"未支付\"}"), unity());
    }

    @Test
    public void channelComesFromTheManifest() {
        // getChannel reads the WD_CHANNEL meta-data, so the test manifest is expected to set it to
        // test.
        assertEquals("test", game.getChannel());
    }

    @Test
    public void eventIsLoggedWithItsParams() {
        game.tdEvent("level_up", "{\"level\":2}");
        // Matches the exact line tdEvent writes, eventId first and then params.
        assertTrue(sdkLogged("tdEvent---eventId:level_up, params:{\"level\":2}"));
    }

    @Test
    public void jumpOpensTheScreenOfItsType() {
        game.jump(game, 1);
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Type 1 targets this app's own package, com.dalvilix.wd in the tests.
        assertEquals("package:com.dalvilix.wd", settings.getDataString());
        game.jump(game, 2);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(game).getNextStartedActivity().getAction());
        game.jump(game, 3);
        // An unknown type starts nothing and only leaves a log line.
        assertNull(shadowOf(game).getNextStartedActivity());
        assertTrue(sdkLogged("jump---未知的跳转类型:3"));
    }

    @Test
    public void marketPageOfThisAppStarts() {
        game.jump2Market(game);
        Intent market = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI is built from the same package name.
        assertEquals("market://details?id=com.dalvilix.wd", market.getDataString());
    }

    @Test
    public void toastShowsTheMessage() {
        game.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quitFinishesTheActivity() {
        game.onQuitGame();
        assertTrue(game.isFinishing());
    }

    @Test
    public void oldPayCallbackIsSentAsGiven() {
        game.sendUnityPayCallBack("paySuccess", "{raw:1}");
        assertEquals(Collections.singletonList("paySuccess {raw:1}"), unity());
    }

    @Test
    public void permissionResultsReachTheSdk() {
        // Only the request code is checked in the log; 0 is the value of
        // PackageManager.PERMISSION_GRANTED.
        game.onRequestPermissionsResult(5, new String[]{"p"}, new int[]{0});
        assertTrue(sdkLogged("onRequestPermissionsResult---requestCode:5"));
    }

    @Test
    public void applicationInitIsRemembered() {
        // Expects the flag to be false before initApplication is called in this test.
        assertFalse(WdSDKProxy.$().hasInitApplication());
        WdSDKProxy.$().initApplication(RuntimeEnvironment.getApplication(), true);
        assertTrue(WdSDKProxy.$().hasInitApplication());
    }

    @Test
    public void checkNetworkWarnsOnlyWithoutANetwork() {
        WdSDKProxy.$().checkNetwork(game);
        // With the network left as the test environment sets it, no toast is expected.
        assertNull(ShadowToast.getLatestToast());
        // Clearing the active network makes getActiveNetworkInfo return null, the branch that
        // shows the toast.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WdSDKProxy.$().checkNetwork(game);
        assertEquals("网络未连接，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
