/*
 * Answers Unity with success, then sets the shared canShowFeedAd flag and asks ADManager to build
 * the feed ad.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.nordaren.huochaiZZcq.matchmanhero.ADManager;

import org.json.JSONObject;

/**
 * feed广告
 */
public class Class1036 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject);
        if (unityCallBack != null){
            unityCallBack.onSuccess("");
        }
        // These two steps run even when the callback is null; the flag is written before
        // initFeedAd is called.
        ADManager.canShowFeedAd = true;
        ADManager.getInstance().initFeedAd();

    }

}
