package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's banner listener under the tag; subclasses add what the ad does. */
public abstract class BannerAdListener extends YlhAdListener implements UnifiedBannerADListener {

    public BannerAdListener(String tag) {
        super(tag);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Errors go to the error log with the SDK's code and message; the other callbacks only log
        // their names.
        logError("onNoAD", adError);
    }

    @Override
    public void onADReceive() {
        Log.i(tag, "onADReceive");
    }

    @Override
    public void onADClosed() {
        Log.i(tag, "onADClosed");
    }
}
