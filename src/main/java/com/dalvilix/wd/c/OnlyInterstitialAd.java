package com.dalvilix.wd.c;

import com.dalvilix.wd.wrapper.OnlyInterstitialWrapper;

public class OnlyInterstitialAd extends OnlyInterstitialWrapper {
    @Override
    public void initTime() {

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
