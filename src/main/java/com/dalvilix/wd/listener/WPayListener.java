/*
 * Three pay outcome callbacks; in BaseWdSDKWrapper pay calls only payFailed.
 */
package com.dalvilix.wd.listener;

/**
 * 支付监听
 */
public interface WPayListener {
    void payCancel(int code, String msg);

    void payFailed(int code, String msg);

    void paySuccess(int code, String msg);
}
