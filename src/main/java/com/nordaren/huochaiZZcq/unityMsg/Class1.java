/*
 * Answers a Unity message with empty success and then, depending on the shared ADManager.backCode,
 * may request an interaction ad by chance; nothing happens without a callback.
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.nordaren.huochaiZZcq.matchmanhero.ADManager;

import java.util.Random;

import org.json.JSONObject;

public class Class1 implements ExtInterface {

    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        Log.w("unity", "run: " + jsonObject.toString());
        if (unityCallBack != null){
            unityCallBack.onSuccess("");
            // Codes 2, 3, 4, 5 and 0 give chances 30, 50, 70, 20 and 40; any other code requests
            // no ad.
            switch (ADManager.backCode) {
                case 2:
                    showAd(30);
                    break;
                case 3:
                    showAd(50);
                    break;
                case 4:
                    showAd(70);
                    break;
                case 5:
                    showAd(20);
                    break;
                case 0:
                    showAd(40);
                    break;
            }
        }
    }

    private void showAd(int i){
        if (chance(i)) {
            ADManager.getInstance().initTTInteractionAd("1001","switch");
        }
    }

    private boolean chance(int percent){
        // nextInt(100) yields 0 to 99 and the test is <=, so percent 30 passes on 31 of the 100
        // values.
        int i = new Random().nextInt(100);
        return i <= percent;
    }
}
