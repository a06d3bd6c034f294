package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.BannerWrapper;

public class BannerAd extends BannerWrapper {
    @Override
    public void initAd() {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public void closeBanner() {

    }

    @Override
    public void destroyAd() {

    }

    @Override
    public void showMsg(boolean showMsg, String msg) {

    }
}
