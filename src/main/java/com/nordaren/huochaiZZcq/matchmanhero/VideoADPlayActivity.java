/*
 * Loads a rewarded video ad through the Bytedance open ad SDK as soon as the activity is created,
 * shows it, and then sends the user back to MainActivity. The load listener either reports failure
 * or attaches playback and download listeners before showing the ad. Outcomes go through static
 * fields of ADManager: canReward is set to 1 when the video completes and to 2 on a video error, a
 * skip or an empty result, while unityCallBack gets onFail when loading fails. onResume and
 * onPause time a Umeng analytics page named VideoAD.
 */
package com.nordaren.huochaiZZcq.matchmanhero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

public class VideoADPlayActivity extends Activity {
    private final String TAG = "video_ad_info";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        // The slot asks for the given ad unit with deep links allowed, images of 1080 by 1920, an
        // empty user ID and orientation value 2.
        AdSlot adSlot  = new AdSlot.Builder()
                .setCodeId("945087537") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")
                .setOrientation(2)
                .build();
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(VideoADPlayActivity.this);
        // Loading is asynchronous, so onCreate returns before any ad exists and every outcome
        // arrives through this listener; no content view is set for the activity.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "onError: video" +code+", "+message );
                // The shared callback is null until a Unity handler stores one, hence the check;
                // the failure is reported with a null message.
                if (ADManager.unityCallBack != null){
                    ADManager.unityCallBack.onFail(null);
                }
                Toast.makeText(getApplicationContext(),"错误！请检查网络连接",Toast.LENGTH_SHORT).show();
                trunBack(false);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.w(TAG, "onRewardVideoAdLoad: " );
                // A null ad is handled like a failed load: a toast, a return to MainActivity and
                // canReward set to 2.
                if (ttRewardVideoAd != null) {
                    // Both listeners are attached before the ad is shown, so no playback or
                    // download event is missed.
                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.w(TAG, "onAdShow: show");
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            // Closing writes no canReward value; in this class only completion,
                            // video error, skip and an empty ad set it.
                            trunBack(true);
                            Log.w(TAG, "onAdClose: " );
                        }

                        @Override
                        public void onVideoComplete() {
                            ADManager.canReward=1;
                        }

                        @Override
                        public void onVideoError() {
                            Log.w(TAG, "onVideoError: error");
                            Toast.makeText(getApplicationContext(),"广告出现错误，请重试！",Toast.LENGTH_SHORT).show();
                            ADManager.canReward=2;
                            trunBack(false);
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        }

                        @Override
                        public void onSkippedVideo() {
                            ADManager.canReward=2;
                            trunBack(false);
                            Log.w(TAG, "onSkippedVideo: " );
                        }
                    });
                    ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.w(TAG, "onDownloadFinished:  download  finish");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                    ttRewardVideoAd.showRewardVideoAd(VideoADPlayActivity.this);
                } else {
                    Toast.makeText(getApplicationContext(),"获取的广告为空，请重试！",Toast.LENGTH_SHORT).show();
                    trunBack(false);
                    ADManager.canReward=2;
                }

            }

            @Override
            public void onRewardVideoCached() {
                Log.w(TAG, "onRewardVideoCached: cache");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng timing of the VideoAD page starts here and ends in onPause.
        MobclickAgent.onPageStart("VideoAD");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VideoAD");
        MobclickAgent.onPause(this);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing MainActivity in the task receive this intent
     * while the activities above it, this one included, are finished; a new instance is created
     * only if none exists. setResult hands RESULT_OK and the same intent to a caller that started
     * this screen for a result.
     */
    private void trunBack(boolean b){
        Intent myIntent = new Intent(VideoADPlayActivity.this, MainActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        VideoADPlayActivity.this.setResult(RESULT_OK, myIntent);
        startActivity(myIntent);
    }
}
