package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.RewardVideoWrapper;

public class RewardVideoAd extends RewardVideoWrapper {
    @Override
    public void showMsg(boolean showMsg, String msg) {

    }

    @Override
    public void initAd() {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public void destroyAd() {

    }
}
