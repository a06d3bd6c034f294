/*
 * Groups the three account callbacks, each receiving a result code and a message for login, sent
 * info or verification.
 */
package com.dalvilix.wd.listener;

/**
 * 账号相关监听
 */
public interface WAccountListener {
    interface LoginListener {
        void onLogin(int code, String msg);
    }

    interface SendInfoListener {
        void onSendInfo(int code, String msg);
    }

    interface VerifiedListener {
        void onVerified(int code, String msg);
    }
}
