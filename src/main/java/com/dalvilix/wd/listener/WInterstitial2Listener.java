package com.dalvilix.wd.listener;

/**
 * 有展示结束监听的过度封面插屏广告监听
 */
public interface WInterstitial2Listener extends WBannerListener {
}
