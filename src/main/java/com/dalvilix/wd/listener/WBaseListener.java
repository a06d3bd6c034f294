/*
 * Position-free callbacks a channel ad wrapper can fire; adListener builds them.
 */
package com.dalvilix.wd.listener;

/**
 * 渠道广告回调给SDK的监听，由SDK补上广告位后转给游戏
 */
public interface WBaseListener {
    void onAdReady();

    void onAdShow();

    void onAdComplete();

    void onAdClose();
}
