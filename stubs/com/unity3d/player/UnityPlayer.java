// Stand-in for the Unity engine's player view: a plain FrameLayout that the engine would render
// into. It is not the engine.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A plain view that only records the activity; Unity's player also starts the engine and renders
 * into it.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
