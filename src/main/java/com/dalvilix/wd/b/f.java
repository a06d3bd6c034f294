/*
 * Contract for registering, checking and unregistering the app update flow.
 */
package com.dalvilix.wd.b;

import android.app.Activity;

/**
 * 应用更新
 */
public interface f {
    void checkAppUpdate();

    void registerAppUpdateReceiver(Activity activity);

    void unregisterAppUpdateReceiver();
}
