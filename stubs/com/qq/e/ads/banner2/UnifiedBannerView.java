// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/** A banner of one solid colour; a tap on it stands for the user closing it. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> {
            setVisibility(GONE);
            listener.onADClosed();
        });
    }

    public void loadAD() {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            setBackgroundColor(Color.BLUE);
            listener.onADReceive();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
