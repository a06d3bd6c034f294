/*
 * Static helper that writes a single error-level message to Android's Log.
 */
package com.dalvilix.wd.adpld.utils;

import android.util.Log;

/**
 * 落地页日志工具
 */
public class PldLogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
