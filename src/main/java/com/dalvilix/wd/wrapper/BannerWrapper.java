/*
 * Base for a channel's banner-style ad: subclasses implement load, close, message and lifecycle
 * calls, and can report events through mAdListener, which setAdListener replaces.
 */
package com.dalvilix.wd.wrapper;

import com.dalvilix.wd.listener.WBaseListener;

/**
 * Banner、原生Banner及原生小图广告，由渠道实现
 */
public abstract class BannerWrapper {
    protected WBaseListener mAdListener;

    public void setAdListener(WBaseListener listener) {
        mAdListener = listener;
    }

    public abstract void closeBanner();

    public abstract void showMsg(boolean showMsg, String msg);

    public abstract void initAd();

    public abstract void loadAd();

    public abstract void destroyAd();
}
