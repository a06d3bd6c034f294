/*
 * Native banner contract: initNativeBanner sets up one ad per position, and show and close address
 * it by adId.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WBannerListener;

/**
 * 原生小Icon广告
 */
public interface b {
    void closeNativeBanner(int adId);

    void initNativeBanner(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBannerListener listener);

    void showNativeBanner(int adId);
}
