package com.dalvilix.wd.listener;

/**
 * 插屏广告监听
 */
public interface WInterstitialListener extends WBannerListener {
}
