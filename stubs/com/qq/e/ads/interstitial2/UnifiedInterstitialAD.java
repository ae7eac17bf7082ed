// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** An interstitial shown as a plain dialog of one solid colour; its dismissal closes the ad. */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private Dialog dialog;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ignored in this stub; the SDK applies the policy to the interstitial's video.
     */
    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    public void loadAD() {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
            } else {
                listener.onADReceive();
            }
        });
    }

    public void show(Activity activity) {
        if (destroyed) return;
        View ad = new View(activity);
        ad.setBackgroundColor(Color.rgb(255, 140, 0));
        dialog = new Dialog(activity);
        dialog.setContentView(ad, new ViewGroup.LayoutParams(600, 400));
        dialog.setOnDismissListener(d -> listener.onADClosed());
        dialog.show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }

    public void destroy() {
        destroyed = true;
    }
}
