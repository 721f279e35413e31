// Stand-in for the ad SDK's express ad. It renders to a plain labelled view of the slot's size;
// a click on that view chooses "dislike". As an interstitial it shows in a plain dialog and
// reports onAdDismiss when the dialog is dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /** Ads made here download nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 3 opens a landing page; 4 would be a download. */
    public int getInteractionType() {
        // Fixed here, whereas the ad SDK reports each ad's own type.
        return 3;
    }

    /**
     * Renders at once and never reports onAdShow, unlike the ad SDK, which renders asynchronously
     * and reports each display.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView adView = new TextView(context);
        adView.setText("广告 ×");
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0xc0, 0x39, 0x2b));
        adView.setLayoutParams(new ViewGroup.LayoutParams((int) (adSlot.expressWidth * density), (int) (adSlot.expressHeight * density)));
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    // A click chooses dislike here. In the ad SDK, a click on the ad reports
                    // onAdClicked, and dislike has its own dialog.
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            }
        });
        view = adView;
        listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
        dialog.show();
    }

    /** Drops the ad's view and callbacks; a destroyed ad reports nothing more. */
    public void destroy() {
        listener = null;
        dislikeCallback = null;
        view = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
