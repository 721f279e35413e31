/*
 * Reports a Umeng bonus whose amount is the data field parsed as an integer and whose type is
 * fixed at 3; data "5" gives bonus(5, 3).
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class Class2003  implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null){
            // A missing key is caught and still answered; text Integer.valueOf cannot parse throws
            // NumberFormatException, which is not caught, so run exits before onSuccess.
            try {
                String countStr = jsonObject.getString("data");
                int count = Integer.valueOf(countStr);
                int bonusType = 3;
                UMGameAgent.bonus(count,bonusType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            unityCallBack.onSuccess("");
        }
    }

}
