/*
 * Records a Umeng level finish named 10101 plus the payload's JSON text, then answers Unity with
 * empty success; with a null callback nothing is recorded or answered.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;

public class Class10101 implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject);
        if (unityCallBack != null){
            UMGameAgent.finishLevel("10101" + jsonObject.toString());
            unityCallBack.onSuccess("");
        }

    }
}
