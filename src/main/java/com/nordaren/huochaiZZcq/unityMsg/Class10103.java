/*
 * Records a Umeng level start named 10103 plus the payload's JSON text, then answers Unity with
 * empty success; with a null callback nothing is recorded or answered.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;

public class Class10103 implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject);
        if (unityCallBack != null){
            UMGameAgent.startLevel("10103" + jsonObject.toString());
            unityCallBack.onSuccess("");
        }

    }
}
