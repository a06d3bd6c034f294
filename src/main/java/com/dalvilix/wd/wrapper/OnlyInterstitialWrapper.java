/*
 * Interstitial variant, created without a listener, whose subclasses must also implement initTime.
 */
package com.dalvilix.wd.wrapper;

/**
 * 过度封面插屏及静态原生插屏广告，由渠道实现；监听在展示结束监听注册时设置
 */
public abstract class OnlyInterstitialWrapper extends InterstitialWrapper {
    public abstract void initTime();
}
