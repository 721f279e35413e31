/*
 * Records a Umeng game level start for a Unity message and answers with empty success. The level
 * name is 10100 followed by the payload's JSON text, for example 10100{"data":"3"}; with a null
 * callback nothing is recorded.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;

public class Class10100 implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null){
            UMGameAgent.startLevel("10100" + jsonObject.toString());
            unityCallBack.onSuccess("");
        }

    }
}
