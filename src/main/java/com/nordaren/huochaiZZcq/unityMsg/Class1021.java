/*
 * Answers a Unity message with an empty success string when a callback is given, without logging
 * the payload.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;

import org.json.JSONObject;

public class Class1021 implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        if (unityCallBack != null){
            unityCallBack.onSuccess("");
        }
    }
}
