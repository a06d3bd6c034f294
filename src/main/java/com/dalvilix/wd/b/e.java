/*
 * Contract for opening system or market screens and for receiving permission request results.
 */
package com.dalvilix.wd.b;

import android.app.Activity;

/**
 * 系统跳转与权限结果
 */
public interface e {
    void jump(Activity activity, int type);

    void jump2Market(Activity activity);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
