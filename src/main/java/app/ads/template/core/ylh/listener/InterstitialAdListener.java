package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's interstitial listener under the tag; subclasses add what the ad does. */
public abstract class InterstitialAdListener extends YlhAdListener implements UnifiedInterstitialADListener {

    public InterstitialAdListener(String tag) {
        super(tag);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logs; with no override, an ad that finds nothing neither reports a failure nor
        // finishes anything.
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
