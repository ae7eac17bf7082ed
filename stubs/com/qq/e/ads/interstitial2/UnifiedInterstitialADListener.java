// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADClosed();
}
