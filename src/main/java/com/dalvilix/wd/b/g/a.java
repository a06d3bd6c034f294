/*
 * Banner contract: initBanner sets up one ad per position, and showBanner and closeBanner address
 * it by adId.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WBannerListener;

/**
 * Banner广告
 */
public interface a {
    void closeBanner(int adId);

    void initBanner(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WBannerListener listener);

    void showBanner(int adId);
}
