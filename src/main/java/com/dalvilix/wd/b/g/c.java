/*
 * Spec ad contract: set up per position, shown and closed by adId, with isSpecAdHide telling
 * whether it is off screen.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WSpecAdListener;

/**
 * 原生小图广告
 */
public interface c {
    void closeSpecAd(int adId);

    void initSpecAd(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WSpecAdListener listener);

    boolean isSpecAdHide(int adId);

    void showSpecAd(int adId);
}
