package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's interstitial listener under the tag; subclasses add what the ad does. */
public abstract class InterstitialAdListener implements UnifiedInterstitialADListener {

    public final String tag;

    public InterstitialAdListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(tag, "onNoAD. errorCode=" + adError.getErrorCode() + ", errorMessage=" + adError.getErrorMsg());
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
