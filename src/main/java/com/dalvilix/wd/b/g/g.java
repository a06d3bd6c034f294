/*
 * Full video contract: set up per position with its listener, shown by adId, and asked whether it
 * is hidden.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

import com.dalvilix.wd.listener.WFullVideoListener;

/**
 * 全屏视频广告
 */
public interface g {
    void initFullVideo(Activity activity, String valAdId, String valNetOpenId, int positionId, int mustShowAfterSecond, WFullVideoListener listener);

    boolean isFullVideoHide(int adId);

    void showFullVideo(int adId);
}
