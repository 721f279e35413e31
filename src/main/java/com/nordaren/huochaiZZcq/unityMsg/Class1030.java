/*
 * Answers a Unity message with the fixed success string formal when a callback is given, after
 * logging the payload.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;

import org.json.JSONObject;

public class Class1030 implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null){
            unityCallBack.onSuccess("formal");
        }
    }
}
