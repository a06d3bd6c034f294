/*
 * Adds a completion callback, with position, to the banner callbacks.
 */
package com.dalvilix.wd.listener;

/**
 * 全屏视频广告监听
 */
public interface WFullVideoListener extends WBannerListener {
    void onAdComplete(int i);
}
