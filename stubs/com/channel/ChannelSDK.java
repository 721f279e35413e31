// Stand-in for the channel's sign-in and pay SDK, which is not rebuilt here; the manifest's
// SOURCE_PKG_NAME names it. Sign-in always succeeds, and a payment answers unpaid unless a test's
// own call has set paid.
package com.channel;

import com.lorranix.alone.IUnity;
import com.lorranix.alone.UnityCallBack;
import com.unity3d.player.UnityPlayer;

public class ChannelSDK implements IUnity {
    public static boolean paid;

    @Override
    public void init(UnityCallBack cb) {
        cb.onSuccess("");
    }

    @Override
    public void login(UnityCallBack cb) {
        cb.onSuccess("");
    }

    @Override
    public void callPay(String payInfo, UnityCallBack cb) {
        if (paid) {
            cb.onSuccess("");
        } else {
            cb.onFail("");
        }
    }

    @Override
    public void logout(UnityCallBack cb) {
        cb.onSuccess("");
    }

    @Override
    public void exitApp() {
        UnityPlayer.currentActivity.finish();
    }
}
