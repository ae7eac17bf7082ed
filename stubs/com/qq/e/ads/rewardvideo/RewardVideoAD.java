// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/** A reward video that plays for a few seconds once shown, with nothing on screen. */
public class RewardVideoAD {
    private static final long PLAY_MILLIS = 3000;

    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (posId.isEmpty()) {
                listener.onError(AdError.noAd());
            } else {
                listener.onVideoCached();
            }
        });
    }

    /**
     * Nothing is shown in this stub and close always follows after PLAY_MILLIS.
     */
    public void showAD() {
        handler.postDelayed(listener::onADClose, PLAY_MILLIS);
    }
}
