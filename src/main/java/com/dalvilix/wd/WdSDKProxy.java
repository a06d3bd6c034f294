/*
 * Static entry point that returns whatever WdWrapper.getInstance() hands out.
 */
package com.dalvilix.wd;

import com.dalvilix.wd.b.a;
import com.dalvilix.wd.c.WdWrapper;

/**
 * SDK入口，交出当前渠道的实现
 */
public class WdSDKProxy {
    public static a $() {
        return WdWrapper.getInstance();
    }
}
