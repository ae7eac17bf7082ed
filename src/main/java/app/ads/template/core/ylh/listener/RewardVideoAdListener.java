package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's reward video listener under the tag; subclasses add what the ad does. */
public abstract class RewardVideoAdListener extends YlhAdListener implements RewardVideoADListener {

    public RewardVideoAdListener(String tag) {
        super(tag);
    }

    @Override
    public void onVideoCached() {
        Log.i(tag, "onVideoCached");
    }

    /**
     * Logged under the SDK's name onADClose, while the other listeners log onADClosed.
     */
    @Override
    public void onADClose() {
        Log.i(tag, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        logError("onError", adError);
    }
}
