package com.dalvilix.wd.listener;

/**
 * 原生小图广告监听
 */
public interface WSpecAdListener extends WBannerListener {
}
