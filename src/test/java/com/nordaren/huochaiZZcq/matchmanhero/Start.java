/*
 * Launch, splash, handler and video run in that order on one main looper. The output goes to
 * standard output instead of assertions, so the test passes whatever the code does, short of
 * throwing.
 */
package com.nordaren.huochaiZZcq.matchmanhero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The start: Android launches MainActivity; Unity's scripts hide the splash once the first scene is
 * up, then run the handler of -Dcode on -Djson. A rewarded video is played and its result handed
 * back once it has played. It prints what the callback got and the views in the Unity view.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Hidden before the handler runs, as when the first scene is up; the idle below applies
        // it, so the splash is not among the views listed.
        ADManager.getInstance().hide();
        List<String> replies = Host.run(System.getProperty("code", "2002"), System.getProperty("json", "{}"));
        // Peeking leaves the request queued for openVideo; null means the handler started no
        // activity for a result.
        VideoADPlayActivity video = shadowOf(main).peekNextStartedActivityForResult() == null ? null : Host.openVideo(main).get();
        // 15 s covers the video's full play time and runs anything the handler posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        if (video != null) {
            Host.returnResult(main, video);
        }
        System.out.println("callback: " + replies);
        ViewGroup unityView = Host.unityView(main);
        for (int i = 0; i < unityView.getChildCount(); i++) {
            View child = unityView.getChildAt(i);
            System.out.println("Unity view holds: " + child.getClass().getSimpleName() + " " + child.getWidth() + "x" + child.getHeight());
        }
    }
}
