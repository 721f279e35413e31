/*
 * Requests a rewarded video for a Unity message.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.nordaren.huochaiZZcq.matchmanhero.ADManager;

import org.json.JSONObject;

public class Class1025 implements ExtInterface {


    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null){
            // The callback is kept in the shared static field before showVideoAd so the ad code
            // can answer it later; a newer request replaces it.
            ADManager.unityCallBack = unityCallBack;
            ADManager.getInstance().showVideoAd();
        }


    }
}
