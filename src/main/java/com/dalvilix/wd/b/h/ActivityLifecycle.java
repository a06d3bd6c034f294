/*
 * Callbacks mirroring each stage of an Activity's lifecycle, each receiving that Activity, plus a
 * back-key hook that returns a boolean.
 */
package com.dalvilix.wd.b.h;

import android.app.Activity;

/**
 * Activity全生命周期方法
 */
public interface ActivityLifecycle {
    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    /**
     * 返回键监听
     */
    boolean onBackPressed(Activity activity);
}
