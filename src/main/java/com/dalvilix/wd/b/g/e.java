/*
 * Native interstitial contract in two forms. The first is set up with its listener and addressed
 * by adId. The second is set up without one, receives its listener later through
 * initNativeInterstitialAd2_Over, and takes valAdId in every call.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WInterstitial2Listener;
import com.dalvilix.wd.listener.WInterstitialListener;

/**
 * 原生插屏与静态原生插屏广告
 */
public interface e {
    void initNativeInterstitialAd(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WInterstitialListener listener);

    boolean isNativeInterstitialAdHide(int adId);

    void showNativeInterstitialAd(int adId);

    void initNativeInterstitialAd2(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond);

    void initNativeInterstitialAd2_Over(String valAdId, WInterstitial2Listener listener);

    boolean isNativeInterstitialAdHide2(String valAdId, int adId);

    void showNativeInterstitialAd2(String valAdId, int adId);
}
