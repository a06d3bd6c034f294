/*
 * Reward video contract: set up per position with its listener, shown by adId, and asked whether
 * it is currently hidden.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WRewardVideoListener;

/**
 * 激励视频广告
 */
public interface f {
    void initRewardVideo(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WRewardVideoListener listener);

    boolean isRewardVideoHide(int adId);

    void showRewardVideo(int adId);
}
