/*
 * Drives the app as its host would. Handlers are made by class name from a message code and run
 * with a recording callback. Robolectric's activity shadows carry a rewarded video's launch and
 * result between MainActivity and VideoADPlayActivity. The analytics shadows take effect only in
 * tests whose @Config lists them and instruments com.umeng.analytics, and they all append to one
 * static list.
 */
package com.nordaren.huochaiZZcq.matchmanhero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.lorranix.alone.ExtInterface;
import com.lorranix.alone.UnityCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, as Unity's scripts and Android do it: handlers made by name, the Unity view,
 * and a rewarded video's result handed back. The shadows record what reaches analytics.
 */
public class Host {
    public static final List<String> analytics = new ArrayList<>();

    /** Makes unityMsg.Class&lt;code&gt; by name. */
    public static ExtInterface handler(String code) throws Exception {
        // Code "1022" gives com.nordaren.huochaiZZcq.unityMsg.Class1022. An unknown code throws
        // ClassNotFoundException, and the class needs an accessible no-argument constructor.
        return (ExtInterface) Class.forName("com.nordaren.huochaiZZcq.unityMsg.Class" + code)
                .getDeclaredConstructor().newInstance();
    }

    /** Runs the handler of that code; the list fills with its replies. */
    public static List<String> run(String code, String json) throws Exception {
        // A fresh list per run. Replies that come later, such as after a video returns, still land
        // in it because the recorder keeps a reference.
        List<String> replies = new ArrayList<>();
        handler(code).run(new JSONObject(json), recorder(replies));
        return replies;
    }

    /** A callback, as Unity's scripts hand in, that writes each reply into the list. */
    public static UnityCallBack recorder(final List<String> replies) {
        return new UnityCallBack() {
            @Override
            public void onSuccess(String result) {
                // The result is concatenated as is, so null shows as "onFail(null)" and an empty
                // string as "onSuccess()".
                replies.add("onSuccess(" + result + ")");
            }

            @Override
            public void onFail(String result) {
                replies.add("onFail(" + result + ")");
            }
        };
    }

    public static ViewGroup unityView(Activity activity) {
        // Child 0 of the content frame is the view the activity set as its content: the
        // UnityPlayer that holds the splash, the banner and the feed ads.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the activity that MainActivity asked for with startActivityForResult. */
    public static ActivityController<VideoADPlayActivity> openVideo(Activity main) {
        // Takes the pending request off the shadow's queue. It is null when no activity was
        // started for a result, which is why Start peeks first.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Built with the same intent, so the video activity gets whatever extras MainActivity put
        // in it.
        return Robolectric.buildActivity(VideoADPlayActivity.class, request.intent).setup();
    }

    /** Hands the video activity's result back to MainActivity. */
    public static void returnResult(Activity main, Activity video) {
        // The video's own intent is passed as the request intent. That lets the shadow match it to
        // its pending request code and call MainActivity.onActivityResult with the video's result
        // code and data.
        shadowOf(main).receiveResult(video.getIntent(), shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
    }

    @Implements(UMGameAgent.class)
    public static class ShadowUMGameAgent {
        @Implementation
        protected static void init(Context context) {
            analytics.add("init");
        }

        @Implementation
        protected static void startLevel(String level) {
            analytics.add("startLevel " + level);
        }

        @Implementation
        protected static void finishLevel(String level) {
            analytics.add("finishLevel " + level);
        }

        @Implementation
        protected static void use(String item, int number, double price) {
            // For example, use("sword", 1, 0.0) records "use sword 1 0.0".
            analytics.add("use " + item + " " + number + " " + price);
        }

        @Implementation
        protected static void bonus(double coin, int trigger) {
            analytics.add("bonus " + coin + " " + trigger);
        }
    }

    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        @Implementation
        protected static void onPageStart(String page) {
            analytics.add("onPageStart " + page);
        }

        @Implementation
        protected static void onPageEnd(String page) {
            analytics.add("onPageEnd " + page);
        }
    }
}
