// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.AdPatternType;

/** One native express ad, widthInDp wide; a tap on it stands for the user closing it. */
public class NativeExpressADView extends FrameLayout {
    private final boolean video;
    private NativeExpressMediaListener mediaListener;
    private boolean destroyed;

    NativeExpressADView(Context context, int widthInDp, boolean video, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.video = video;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(widthInDp * density));
        setMinimumHeight(Math.round(widthInDp * density * 9 / 16));
        // A tap reports a close in this stub; the SDK reports taps as clicks.
        setOnClickListener(v -> listener.onADClosed(this));
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void preloadVideo() {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(() -> mediaListener.onVideoCached(this));
    }

    public void render() {
        if (destroyed) return;
        setBackgroundColor(Color.rgb(0, 150, 80));
    }

    public void destroy() {
        destroyed = true;
    }

    public class AdData {
        public int getAdPatternType() {
            return video ? AdPatternType.NATIVE_VIDEO : AdPatternType.NATIVE_IMAGE;
        }
    }
}
