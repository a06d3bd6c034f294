// Test channel: a stand-in for a channel platform and its ad network, not a real channel.
package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.RewardVideoWrapper;

public class RewardVideoAd extends RewardVideoWrapper {
    @Override
    public void showMsg(boolean showMsg, String msg) {

    }

    @Override
    public void initAd() {
        mAdListener.onAdReady();
    }

    /**
     * Order matters: listeners see completion before close, as with a fully watched video.
     */
    @Override
    public void loadAd() {
        mAdListener.onAdShow();
        mAdListener.onAdComplete();
        mAdListener.onAdClose();
    }

    @Override
    public void destroyAd() {

    }
}
