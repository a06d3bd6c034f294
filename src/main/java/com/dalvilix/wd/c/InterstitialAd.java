// Test channel: a stand-in for a channel platform and its ad network, not a real channel.
package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.InterstitialWrapper;

public class InterstitialAd extends InterstitialWrapper {
    @Override
    public void initAd() {
        mAdListener.onAdReady();
    }

    /**
     * Show and close are reported back to back, so callers see an immediate dismiss.
     */
    @Override
    public void loadAd() {
        mAdListener.onAdShow();
        mAdListener.onAdClose();
    }

    @Override
    public void destroyAd() {
        
    }
}
