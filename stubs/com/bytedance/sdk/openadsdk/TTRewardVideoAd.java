// Stand-in for the ad SDK's rewarded video. The video "plays" for 15 s in a plain dialog whose
// button 跳过 skips it; played to the end it reports complete and close, or a video error when
// the network is gone by then.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    static final long PLAY_MILLIS = 15000;
    private RewardAdInteractionListener listener;
    private AlertDialog dialog;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Videos made here download nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Shows a dialog over the caller and never calls onRewardVerify or onAdVideoBarClick. The ad
     * SDK instead plays the video in its own activity and verifies the reward.
     */
    public void showRewardVideoAd(final Activity activity) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (TTAdNative.isOnline(activity)) {
                    listener.onVideoComplete();
                    listener.onAdClose();
                } else {
                    listener.onVideoError();
                }
            }
        };
        dialog = new AlertDialog.Builder(activity)
                .setMessage("激励视频")
                .setCancelable(false)
                .setPositiveButton("跳过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        handler.removeCallbacks(end);
                        listener.onSkippedVideo();
                    }
                })
                .show();
        listener.onAdShow();
        handler.postDelayed(end, PLAY_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
