// Stand-in for the ad SDK's manager. Its ads are made on this machine and need no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Asks for nothing here, unlike the ad SDK, which requests runtime permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
