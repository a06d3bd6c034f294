/*
 * Combines the Activity lifecycle callbacks, the account operations of b and the other listed
 * interfaces into one contract. It adds Application and Activity initialization, their init-state
 * queries, channel lookup, a network check and event reporting.
 */
package com.dalvilix.wd.b;

import android.app.Activity;
import android.app.Application;

import com.dalvilix.wd.b.g.g;
import com.dalvilix.wd.b.g.h;
import com.dalvilix.wd.listener.WInitListener;

public interface a extends com.dalvilix.wd.b.h.ActivityLifecycle, h, com.dalvilix.wd.b.g.a, com.dalvilix.wd.b.g.d, com.dalvilix.wd.b.g.c, com.dalvilix.wd.b.g.e, com.dalvilix.wd.b.g.f, com.dalvilix.wd.b.g.b, g, b, e, f, c {
    void checkNetwork(Activity activity);

    String getChannel();

    boolean hasInitActivity();

    boolean hasInitApplication();

    void initActivity(Activity activity, boolean pInitTag, WInitListener pInitListener);

    void initApplication(Application application, boolean pInitTag);

    void tdEvent(String eventId, String params);
}
