package com.dalvilix.wd.listener;

/**
 * 激励视频广告监听
 */
public interface WRewardVideoListener extends WFullVideoListener {
}
