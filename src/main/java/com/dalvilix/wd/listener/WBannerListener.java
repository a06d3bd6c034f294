/*
 * Each callback takes the position as its int, which adListener fills in from the value given at
 * init.
 */
package com.dalvilix.wd.listener;

/**
 * Banner广告监听，参数为广告位。其他广告的监听都以它为基础。
 */
public interface WBannerListener {
    void onAdClick(int i);

    void onAdClose(int i);

    void onAdFailed(int i, String s);

    void onAdReady(int i);

    void onAdShow(int i);

    void onShowMsg(boolean b, int i, String s);
}
