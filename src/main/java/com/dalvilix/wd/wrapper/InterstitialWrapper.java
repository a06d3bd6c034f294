/*
 * Base for a channel's interstitial ad; subclasses implement init, load and destroy. setAdListener
 * is how cover interstitials get their listener after creation.
 */
package com.dalvilix.wd.wrapper;

import com.dalvilix.wd.listener.WBaseListener;

/**
 * 插屏及原生插屏广告，由渠道实现
 */
public abstract class InterstitialWrapper {
    protected WBaseListener mAdListener;

    public void setAdListener(WBaseListener listener) {
        mAdListener = listener;
    }

    public abstract void initAd();

    public abstract void loadAd();

    public abstract void destroyAd();
}
