// Test channel: a stand-in for a channel platform and its ad network, not a real channel.
package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.BannerWrapper;

/**
 * Simulated banner: ready is reported at init and shown at load. Close is reported only when
 * closeBanner runs.
 */
public class BannerAd extends BannerWrapper {
    @Override
    public void initAd() {
        mAdListener.onAdReady();
    }

    @Override
    public void loadAd() {
        mAdListener.onAdShow();
    }

    @Override
    public void closeBanner() {
        mAdListener.onAdClose();
    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void showMsg(boolean showMsg, String msg) {

    }
}
