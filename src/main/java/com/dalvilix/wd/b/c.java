/*
 * Payment contract: initPay registers the listener that pay later reports its result to.
 */
package com.dalvilix.wd.b;

import android.app.Activity;

import com.dalvilix.wd.listener.WPayListener;

/**
 * 支付
 */
public interface c {
    void initPay(WPayListener listener);

    void pay(Activity activity, String productName, String productDesc, int amount, int param);
}
