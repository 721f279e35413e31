/*
 * Reports a Umeng item use for a Unity message: the data field names the item, counted once at
 * price 0, and Unity then gets empty success.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class Class2001  implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, final UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null){
            // A missing data key throws JSONException, which is printed and skipped, so Unity
            // still gets its success answer.
            try {
                String itemType = jsonObject.getString("data");
                int count = 1;
                double price = 0.00;
                UMGameAgent.use(itemType,count,price);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            unityCallBack.onSuccess("");
        }
    }
}
