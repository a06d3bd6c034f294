/*
 * Robolectric tests that drive each ad kind through the game-facing UWDOld calls and compare the
 * messages read from unity() with the exact expected sequence. Along the way they check the isHide
 * flags and how long the splash view stays on screen.
 */
package com.dalvilix.wd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dalvilix.wd.platform.UWDOld;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdsTest extends WdTestBase {
    private UWDOld game;

    @Before
    public void startGame() {
        // Each test expects unity() to hold only what it caused, so the start-up messages are read
        // off here first.
        game = start();
        unity();
    }

    /**
     * Builds the expected lines as the method name, a space, then JSON with type, the position as
     * param and an empty msg, e.g. events(20, 3, "onAdShow") gives onAdShow
     * {"type":20,"param":3,"msg":""}.
     */
    private static List<String> events(int type, int position, String... methods) {
        String[] messages = new String[methods.length];
        for (int i = 0; i < methods.length; i++) {
            messages[i] = methods[i] + " {\"type\":" + type + ",\"param\":" + position + ",\"msg\":\"\"}";
        }
        return Arrays.asList(messages);
    }

    @Test
    public void bannerIsReadyShownAndClosedAtItsPosition() {
        // Position 3 both sets up and addresses the ad, matching the banner3 key in the base
        // wrapper.
        game.initBanner(game, "ad", "open", 3, 0);
        game.showBanner(3);
        game.closeBanner(3);
        // Order matters: the list must be exactly ready, show, close.
        assertEquals(events(20, 3, "onAdReady", "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void nativeBannerReportsWithItsOwnType() {
        game.initNativeBanner(game, "ad", "open", 4, 0);
        game.showNativeBanner(4);
        game.closeNativeBanner(4);
        // Same flow as the banner test, but each message must carry type 60.
        assertEquals(events(60, 4, "onAdReady", "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void specAdIsNotHiddenWhileShown() {
        game.initSpecAd(game, "ad", "open", 5, 0);
        // Hidden before the first show.
        assertTrue(game.isSpecAdHide(5));
        game.showSpecAd(5);
        // Visible only between onAdShow and onAdClose, the span that mShownAds records.
        assertFalse(game.isSpecAdHide(5));
        game.closeSpecAd(5);
        assertTrue(game.isSpecAdHide(5));
        assertEquals(events(70, 5, "onAdReady", "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void interstitialIsShownThenHidden() {
        game.initInterstitialAd(game, "ad", "open", 6, 0);
        game.showInterstitialAd(6);
        // Expects the whole show-close cycle to be over by the time showInterstitialAd returns, so
        // the ad reads as hidden again.
        assertTrue(game.isInterstitialAdHide(6));
        assertEquals(events(30, 6, "onAdReady", "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void nativeInterstitialReportsWithItsOwnType() {
        game.initNativeInterstitialAd(game, "ad", "open", 7, 0);
        game.showNativeInterstitialAd(7);
        assertTrue(game.isNativeInterstitialAdHide(7));
        assertEquals(events(61, 7, "onAdReady", "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void coverInterstitialReportsOnlyOnceItsListenerIsRegistered() {
        game.initInterstitialAd2(game, "cover", "open", 8, 0);
        game.showInterstitialAd2("cover", 8);
        // Shown before initInterstitialAd2_Over: the wrapper has no listener yet, so nothing may
        // reach the game.
        assertEquals(Collections.emptyList(), unity());
        game.initInterstitialAd2_Over("cover");
        game.showInterstitialAd2("cover", 8);
        assertTrue(game.isInterstitialAdHide2("cover", 8));
        // The expected list has no onAdReady, only show and close after the listener was attached.
        assertEquals(events(31, 8, "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void nativeCoverInterstitialReportsOnlyOnceItsListenerIsRegistered() {
        game.initNativeInterstitialAd2(game, "cover", "open", 9, 0);
        game.showNativeInterstitialAd2("cover", 9);
        // Same rule for the native cover ad: nothing may reach the game before its _Over call.
        assertEquals(Collections.emptyList(), unity());
        game.initNativeInterstitialAd2_Over("cover");
        game.showNativeInterstitialAd2("cover", 9);
        assertTrue(game.isNativeInterstitialAdHide2("cover", 9));
        assertEquals(events(62, 9, "onAdShow", "onAdClose"), unity());
    }

    @Test
    public void rewardVideoCompletesBeforeItCloses() {
        game.initRewardVideo(game, "ad", "open", 10, 0);
        game.showRewardVideo(10);
        assertTrue(game.isRewardVideoHide(10));
        // Video listeners also get onAdComplete, between show and close.
        assertEquals(events(40, 10, "onAdReady", "onAdShow", "onAdComplete", "onAdClose"), unity());
    }

    @Test
    public void fullVideoCompletesBeforeItCloses() {
        game.initFullVideo(game, "ad", "open", 11, 0);
        game.showFullVideo(11);
        assertTrue(game.isFullVideoHide(11));
        // The same four-step sequence as the reward video, with type 50.
        assertEquals(events(50, 11, "onAdReady", "onAdShow", "onAdComplete", "onAdClose"), unity());
    }

    @Test
    public void aPositionNeverInitialisedChangesNothing() {
        game.initBanner(game, "ad", "open", 1, 0);
        // Position 1's messages are read off so that only the calls for the unknown position 2
        // remain.
        unity();
        game.showBanner(2);
        game.closeBanner(2);
        game.showSpecAd(2);
        game.showInterstitialAd2("unknown", 2);
        // _Over with an unknown valAdId finds no wrapper and attaches nothing.
        game.initInterstitialAd2_Over("unknown");
        // A key never shown is reported hidden.
        assertTrue(game.isSpecAdHide(2));
        // Every call on an unknown position must be a no-op that sends nothing to the game.
        assertEquals(Collections.emptyList(), unity());
    }

    @Test
    public void splashShowsOverTheGameThenGoes() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // Counts the existing children first so the check does not depend on how many views the
        // activity already has.
        int views = content.getChildCount();
        game.showSplashAd();
        assertEquals(views + 1, content.getChildCount());
        // Advances the main looper by five seconds of fake time; the splash view is expected to be
        // gone by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(views, content.getChildCount());
    }
}
