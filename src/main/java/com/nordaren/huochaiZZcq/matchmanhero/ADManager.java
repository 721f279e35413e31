/*
 * Shows and hides a full-screen splash image over the Unity player and loads feed, banner and
 * interaction express ads from TTAdSdk. It also starts a separate activity for video ads. There is
 * one eagerly created instance. show stores the UnityPlayer that the feed and banner code later
 * add their views to, so show must run before initFeedAd or initTTBanner. Ad loading and rendering
 * are asynchronous, and each step's listener starts the next. Dismissing a banner reloads it a
 * minute later, and dismissing an interaction ad restarts the shared timer when one is set.
 */
package com.nordaren.huochaiZZcq.matchmanhero;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorranix.alone.UnityCallBack;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.unity3d.player.UnityPlayer;

import java.util.List;

public class ADManager {
    public static int backCode;
    public static UnityCallBack unityCallBack;
    private final String TAG = "tt_ad_info";
    private static ADManager adManager = new ADManager();
    /**
     * Read only when a feed ad finishes rendering. If it is false then, the view is not added, but
     * the ad stays held until hideFeedAd.
     */
    public static boolean canShowFeedAd = true;
    public static int canReward = 2;
    /**
     * Never created here. If it is set, the dismissal of an interaction ad restarts it; if it is
     * null, the dismissal skips it.
     */
    public CountDownTimer timer;
    /**
     * The splash overlay. Null means none is built, and hide resets it so the next show builds a
     * fresh one.
     */
    private ImageView imageView = null;
    /**
     * Set by show. The feed ad view and the inflated banner layout are added to this player.
     */
    private UnityPlayer mUnityPlayer;
    /**
     * The adChild container found in the inflated banner layout. The dislike callback empties it.
     */
    private FrameLayout bannerParent;
    private TTNativeExpressAd feedAd;
    /**
     * Set only when a feed ad renders while showing is allowed, so it can stay null while feedAd
     * is non-null.
     */
    private View feedView;

    private ADManager() {
    }

    public static ADManager getInstance() {
        return adManager;
    }

    public void show(Context context, UnityPlayer player) {
        mUnityPlayer = player;
        // If an overlay already exists, it is detached and added again, so repeated calls move it
        // to the given player instead of stacking copies. The cast assumes it was only ever added
        // to a UnityPlayer.
        if (imageView != null) {
            UnityPlayer parent = (UnityPlayer) imageView.getParent();
            if (parent != null) {
                parent.removeView(imageView);
            }
            Resources resources = context.getResources();
            // Sized to the full display in pixels, so it covers the whole game view.
            player.addView(imageView, resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels);
            return;
        } else {
            Resources resources = context.getResources();
            imageView = new ImageView(context);
            // getIdentifier returns 0 when the package has no drawable named splash, and a
            // background resource of 0 leaves the view with no background.
            int resId = resources.getIdentifier("splash", "drawable", context.getPackageName());
            imageView.setBackgroundResource(resId);
            // A clickable view consumes touches, so taps on the splash do not reach the game
            // underneath.
            imageView.setClickable(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // On KitKat and later, the immersive-sticky flags hide the status and navigation bars.
            // Older versions only clear the low-profile bit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                imageView.setSystemUiVisibility(imageView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                imageView.setSystemUiVisibility(imageView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
            player.addView(imageView, resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels);
        }
    }

    public void hide() {
        if (imageView == null) return;
        // View removal is posted to the UI thread because views may only change there, while hide
        // can be called from any thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An earlier hide may have run first and cleared it.
                if (imageView == null) return;
                UnityPlayer parent = (UnityPlayer) imageView.getParent();
                if (parent != null) { //防止二次删除view
                    parent.removeView(imageView);
                }
                imageView = null;
            }
        });
    }

    public void initFeedAd() {
        // One feed ad at a time: a shown one is taken away first.
        hideFeedAd();
        AdSlot adSlot = bannerSlot();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(UnityPlayer.currentActivity);
        // The load is asynchronous, and the listener below runs when it finishes. With an ad count
        // of 1, only the first ad in the list is used.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "onError: initFeedAd" + code + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Stored before rendering, so a hideFeedAd that comes before the render finishes
                // still destroys it.
                feedAd = ads.get(0);
                feedAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "render fail feed:" + code + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Unity may have hidden the feed ad while it loaded.
                        if (canShowFeedAd) {
                            feedView = view;
                            mUnityPlayer.addView(view);
                        }
                    }
                });
                // Rendering is asynchronous, and onRenderSuccess above receives the finished view.
                feedAd.render();
            }
        });
    }

    public void hideFeedAd() {
        // Removes the view, destroys the ad and clears both fields, so a second call returns at
        // once.
        if (feedAd == null) return;
        mUnityPlayer.removeView(feedView);
        feedAd.destroy();
        feedAd = null;
        feedView = null;
    }

    /**
     * Each call loads a new banner. The dislike callback calls it again 60 seconds after a banner
     * is dismissed.
     */
    public void initTTBanner() {
        AdSlot adSlot = bannerSlot();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(UnityPlayer.currentActivity);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "onError: " + code + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    Log.w(TAG, "onNativeExpressAdLoad: null or 0");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                bindAdListener(ad);
                ad.render();
            }
        });
    }

    /**
     * The banner's slot. The feed ad has no slot id of its own and shares it.
     */
    private AdSlot bannerSlot() {
        return new AdSlot.Builder()
                .setCodeId("945087541")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 60)
                .setImageAcceptedSize(640, 320).build();
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "render fail banner:" + code + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, "render suc:banner");
                // When inflate is given a root, it attaches the layout to the player and returns
                // that root. The lookup therefore searches the player's whole view tree for
                // adChild.
                View inflate = LayoutInflater.from(UnityPlayer.currentActivity).inflate(R.layout.banner, mUnityPlayer);
                bannerParent = inflate.findViewById(R.id.adChild);
                // Clears any earlier banner view from the container, so it holds only the newly
                // rendered one.
                bannerParent.removeAllViews();
                bannerParent.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
        // only download-type ads (interaction type 4) get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }
        });
    }

    private void bindDislike(TTNativeExpressAd nativeExpressAd) {
        nativeExpressAd.setDislikeCallback(UnityPlayer.currentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // On a dislike choice, the banner view is cleared and the ad is destroyed. A new
                // banner is requested after 60000 ms (60 s).
                bannerParent.removeAllViews();
                nativeExpressAd.destroy();
                // A Handler built without a Looper binds to the calling thread's Looper, so the
                // reload runs on the thread that delivered this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initTTBanner();
                    }
                }, 60000);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    private void bindInteractionAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                // cancel followed by start restarts the countdown from its full length instead of
                // resuming it.
                if (timer != null) {
                    timer.cancel();
                    timer.start();
                }
                ad.destroy();
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e(TAG, "render fail:Interaction:" + code + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e(TAG, "render suc:Interaction");
                // The interaction ad is shown over the current activity only after its view has
                // rendered.
                ad.showInteractionExpressAd(UnityPlayer.currentActivity);
            }
        });
        // only download-type ads (interaction type 4) get a download listener
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }
        });
    }

    public void initTTInteractionAd(String name, String extra) {
        // The interaction ad has its own slot id and a larger accepted express size (480 by 320)
        // than the banner (300 by 60).
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945087539")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(480, 320)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(UnityPlayer.currentActivity);
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "onError: initInteractionAd" + code + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                bindInteractionAdListener(ad);
                ad.render();
            }
        });
    }

    public void showVideoAd() {
        Intent intent = new Intent(UnityPlayer.currentActivity, VideoADPlayActivity.class);
        // 101 is the request code that the activity's onActivityResult receives for this launch.
        UnityPlayer.currentActivity.startActivityForResult(intent, 101);
    }
}
