/*
 * Reads string settings from the installed app's manifest meta-data, and answers null instead of
 * throwing when the package lookup fails.
 */
package com.lorranix.alone.pri;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class Utils {

    /**
     * Returns the application's manifest meta-data string of that name.
     */
    public static String getMetaDataString(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A name absent from the meta-data gives null.
            return info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
