/*
 * Interstitial contract in two forms. The first is set up with its listener and addressed by adId.
 * The second is set up without one, receives its listener later through initInterstitialAd2_Over,
 * and takes valAdId in every call.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WInterstitial2Listener;
import com.dalvilix.wd.listener.WInterstitialListener;

/**
 * 插屏与过度封面插屏广告
 */
public interface d {
    void initInterstitialAd(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WInterstitialListener listener);

    boolean isInterstitialAdHide(int adId);

    void showInterstitialAd(int adId);

    void initInterstitialAd2(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond);

    void initInterstitialAd2_Over(String valAdId, WInterstitial2Listener listener);

    boolean isInterstitialAdHide2(String valAdId, int adId);

    void showInterstitialAd2(String valAdId, int adId);
}
