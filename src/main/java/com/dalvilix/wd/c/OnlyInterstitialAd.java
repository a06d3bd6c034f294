// Test channel: a stand-in for a channel platform and its ad network, not a real channel.
package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.OnlyInterstitialWrapper;

public class OnlyInterstitialAd extends OnlyInterstitialWrapper {
    @Override
    public void initTime() {

    }

    /**
     * Stays silent when created by WdWrapper, since initAd runs there before any listener is set.
     */
    @Override
    public void initAd() {
        // 监听在展示结束监听注册时才设置
        if (mAdListener != null) {
            mAdListener.onAdReady();
        }
    }

    @Override
    public void loadAd() {
        if (mAdListener != null) {
            mAdListener.onAdShow();
            mAdListener.onAdClose();
        }
    }

    @Override
    public void destroyAd() {

    }
}
