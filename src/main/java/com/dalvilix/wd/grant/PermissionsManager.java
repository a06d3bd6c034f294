/*
 * Eagerly created process-wide singleton that tells whether every permission in a list is already
 * granted to a context.
 */
package com.dalvilix.wd.grant;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * 权限管理
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否已授予全部权限
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array yields true, and the array
        // itself must not be null.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
