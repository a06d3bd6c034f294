/*
 * Contract with one call that shows a splash ad over the given activity.
 */
package com.dalvilix.wd.b.g;

import android.app.Activity;

/**
 * 开屏广告
 */
public interface h {
    void showSplashAd(Activity activity);
}
