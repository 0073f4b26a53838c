package com.home.garbage.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class CommonUtils {

    /**
     * The installed version name, or an empty string if the package can't be read.
     */
    public static String getAPPVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
