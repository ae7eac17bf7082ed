// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/** Loads native express ads: a posId that ends in "video" gives video ads, any other image ads. */
public class NativeExpressAD {
    private final Context context;
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * An empty body in this stub; the SDK applies the policy to video playback.
     */
    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId.isEmpty()) {
                listener.onNoAD(AdError.noAd());
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, adSize.width, posId.endsWith("video"), listener));
            }
            listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> list);

        void onADClosed(NativeExpressADView nativeExpressADView);
    }
}
