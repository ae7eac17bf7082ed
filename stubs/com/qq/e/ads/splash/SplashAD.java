// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** A splash of one solid colour that fills the container and is dismissed a few seconds later. */
public class SplashAD {
    private static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String appId, String posId, SplashADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            View ad = new View(context);
            ad.setBackgroundColor(Color.MAGENTA);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Dismissal always comes after SHOW_MILLIS here, with no skip button as in the SDK.
            handler.postDelayed(listener::onADDismissed, SHOW_MILLIS);
        });
    }
}
