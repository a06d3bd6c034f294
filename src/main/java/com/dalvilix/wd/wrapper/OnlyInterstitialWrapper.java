package com.dalvilix.wd.wrapper;

import com.dalvilix.wd.listener.WBaseListener;

/**
 * 过度封面插屏及静态原生插屏广告，监听在展示结束监听注册时设置，由渠道实现
 */
public abstract class OnlyInterstitialWrapper {
    protected WBaseListener mAdListener;

    public void setAdListener(WBaseListener listener) {
        mAdListener = listener;
    }

    public abstract void initTime();

    public abstract void initAd();

    public abstract void loadAd();

    public abstract void destroyAd();
}
