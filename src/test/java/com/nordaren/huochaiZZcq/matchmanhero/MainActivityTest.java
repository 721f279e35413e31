/*
 * Tests MainActivity and ADManager against the ad SDK classes under stubs: the splash; the banner
 * and its one-minute reload after a dislike; the rewarded video's round trip through
 * VideoADPlayActivity and MainActivity.onActivityResult; and the feed ad shown and removed inside
 * the Unity view. Each case clears the shared analytics list and then launches a new MainActivity.
 * Time is moved by idling the main looper, not by sleeping.
 */
package com.nordaren.huochaiZZcq.matchmanhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnorio.HCRzzyxTT.a;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.ShadowUMGameAgent.class, Host.ShadowMobclickAgent.class}, instrumentedPackages = "com.umeng.analytics")
public class MainActivityTest {
    private MainActivity main;
    private ViewGroup unityView;

    @Before
    public void launch() {
        Host.analytics.clear();
        // A nonzero value, so the 0 asserted after launch shows that onCreate overwrote it.
        ADManager.backCode = 7;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        unityView = Host.unityView(main);
    }

    // The first ImageView child of the Unity view is taken as the splash; this gives null once it
    // is removed.
    private ImageView splash() {
        for (int i = 0; i < unityView.getChildCount(); i++) {
            if (unityView.getChildAt(i) instanceof ImageView) {
                return (ImageView) unityView.getChildAt(i);
            }
        }
        return null;
    }

    private void idle(int seconds) {
        // Runs the main-looper tasks due within that time; idle(0) runs only those already due,
        // such as posts from another thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void launchShowsSplashOverUnityViewStartsAnalyticsAndLoadsBanner() {
        assertNotNull(splash().getBackground());
        assertEquals(Arrays.asList("init"), Host.analytics);
        assertEquals(0, ADManager.backCode);
        ViewGroup adChild = unityView.findViewById(R.id.adChild);
        // The banner loads at once, because Robolectric reports a connected network unless a test
        // removes it.
        assertEquals(1, adChild.getChildCount());
    }

    @Test
    public void backCodeIsZeroWithoutTheNativeLibrary() {
        assertEquals(0, a.getBackCode(main.getPackageName()));
    }

    @Test
    public void hideRemovesSplashAndLaterShowBuildsNewOne() throws Exception {
        ImageView first = splash();
        ADManager.getInstance().hide();
        assertNull(splash());
        // The cast holds because the Unity view is the activity's UnityPlayer.
        ADManager.getInstance().show(main, (UnityPlayer) unityView);
        assertNotSame(first, splash());
        // Hidden twice from Unity's thread before the UI thread runs either.
        Thread unity = new Thread(() -> {
            ADManager.getInstance().hide();
            ADManager.getInstance().hide();
        });
        unity.start();
        unity.join();
        idle(0);
        assertNull(splash());
    }

    @Test
    public void dislikedBannerIsRemovedAndReloadedAfterOneMinute() {
        ViewGroup adChild = unityView.findViewById(R.id.adChild);
        // A click on the banner view selects dislike in TTNativeExpressAd, and the activity
        // answers by removing the banner.
        adChild.getChildAt(0).performClick();
        assertEquals(0, adChild.getChildCount());
        // After 59 s nothing has reloaded; the 60th second brings a new banner.
        idle(59);
        assertEquals(0, adChild.getChildCount());
        idle(1);
        assertEquals(1, adChild.getChildCount());
    }

    @Test
    public void completedVideoRewardsAndReportsItsPage() throws Exception {
        // Code 1022 starts a rewarded video; the recorder waits for its result.
        List<String> replies = Host.run("1022", "{}");
        ActivityController<VideoADPlayActivity> video = Host.openVideo(main);
        assertTrue(Host.analytics.contains("onPageStart VideoAD"));
        // 15 s is TTRewardVideoAd.PLAY_MILLIS, so the video ends and reports complete and close.
        idle(15);
        Host.returnResult(main, video.get());
        assertEquals(Arrays.asList("onSuccess()"), replies);
        assertEquals(2, ADManager.canReward);
        // Pausing the video activity reports the end of its analytics page.
        video.pause();
        assertTrue(Host.analytics.contains("onPageEnd VideoAD"));
    }

    @Test
    public void skippedOrFailedVideoGivesNoReward() throws Exception {
        List<String> replies = Host.run("2", "{}");
        VideoADPlayActivity video = Host.openVideo(main).get();
        idle(5);
        // The positive button is the video dialog's skip button, so the video is never completed
        // and gives no reward.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.returnResult(main, video);
        assertEquals(Arrays.asList("onFail()"), replies);

        replies = Host.run("1038", "{}");
        video = Host.openVideo(main).get();
        // The network drops during play, so at 15 s the video reports an error instead of
        // completion.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        idle(15);
        Host.returnResult(main, video);
        assertEquals("广告出现错误，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onFail()"), replies);
    }

    @Test
    public void videoLoadErrorFailsWithNullAndToast() throws Exception {
        // With no network before the request, loadRewardVideoAd answers with onError at once.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        List<String> replies = Host.run("1025", "{}");
        Host.openVideo(main);
        // The load error replies with a null result, not an empty one.
        assertEquals("onFail(null)", replies.get(0));
        assertEquals("错误！请检查网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedAdShowsInUnityViewUntilHidden() throws Exception {
        int before = unityView.getChildCount();
        assertEquals(Arrays.asList("onSuccess()"), Host.run("1036", "{}"));
        assertEquals(before + 1, unityView.getChildCount());
        View feed = unityView.getChildAt(before);
        Host.run("1037", "{}");
        assertEquals(before, unityView.getChildCount());
        // Code 1037 detaches that very view from the Unity view.
        assertNull(feed.getParent());
    }
}
