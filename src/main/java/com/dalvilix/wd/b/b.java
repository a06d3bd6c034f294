/*
 * Account contract covering login state, login, sending data and verification, reporting results
 * through WAccountListener callbacks, plus quitting the game.
 */
package com.dalvilix.wd.b;

import android.app.Activity;

import com.dalvilix.wd.listener.WAccountListener;

public interface b {
    boolean isLogin();

    void login(Activity activity, WAccountListener.LoginListener listener);

    void onQuitGame(Activity activity);

    void sendInfo(Activity activity, String data, WAccountListener.SendInfoListener listener);

    void verified(Activity activity, WAccountListener.VerifiedListener listener);
}
