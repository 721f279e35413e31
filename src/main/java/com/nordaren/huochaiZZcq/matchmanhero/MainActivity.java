/*
 * Connects the Unity player with ADManager's static state. onCreate sets ADManager.backCode before
 * the splash and banner are shown. onActivityResult turns ADManager.canReward into exactly one
 * reply on the waiting ADManager.unityCallBack.
 */
package com.nordaren.huochaiZZcq.matchmanhero;

import android.content.Intent;
import android.os.Bundle;

import com.pelnorio.HCRzzyxTT.a;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher activity. It shows the Unity view with the splash over it, starts game analytics
 * and loads the banner. VideoADPlayActivity returns here with the outcome of a rewarded video.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);
        // Set before the ad calls below run; a.getBackCode answers 0 when its native library is
        // absent, as under the tests.
        ADManager.backCode = a.getBackCode(getPackageName());
        ADManager.getInstance().show(this, mUnityPlayer);
        ADManager.getInstance().initTTBanner();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 must match the request code of the video launch; with no waiting callback, the
        // result is dropped.
        if (requestCode == 101 && ADManager.unityCallBack != null) {
            // Only a completed video rewards. The next video starts unrewarded.
            if (ADManager.canReward == 1) {
                ADManager.unityCallBack.onSuccess("");
            } else {
                ADManager.unityCallBack.onFail("");
            }
            ADManager.canReward = 2;
        }
    }
}
