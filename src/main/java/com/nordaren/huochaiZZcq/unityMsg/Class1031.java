/*
 * Handles a Unity quit request by showing a confirmation dialog over the current Unity activity;
 * confirming ends the whole process with System.exit(0).
 */
package com.nordaren.huochaiZZcq.unityMsg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class Class1031 implements ExtInterface {
    @Override
    public void run(JSONObject jsonObject, UnityCallBack unityCallBack) {
        // The callback is never answered here, whatever the user chooses, and it is not checked
        // for null.
        Log.w("unity", "run: " + jsonObject.toString());
        // Dialogs must be built and shown on the UI thread, so posting the work to the current
        // activity lets run be called from any thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(UnityPlayer.currentActivity)
                        .setMessage("您确定退出游戏吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                            }
                        })
                        .create()
                        .show();
            }
        });

    }


}
