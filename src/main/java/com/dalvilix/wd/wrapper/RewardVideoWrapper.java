/*
 * Base for a channel's video ad, used for both reward and full videos; subclasses implement
 * message, init, load and destroy and can report through mAdListener.
 */
package com.dalvilix.wd.wrapper;

import com.dalvilix.wd.listener.WBaseListener;

/**
 * 激励视频及全屏视频广告，由渠道实现
 */
public abstract class RewardVideoWrapper {
    protected WBaseListener mAdListener;

    public void setAdListener(WBaseListener listener) {
        mAdListener = listener;
    }

    public abstract void showMsg(boolean showMsg, String msg);

    public abstract void initAd();

    public abstract void loadAd();

    public abstract void destroyAd();
}
