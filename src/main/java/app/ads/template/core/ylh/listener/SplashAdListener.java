package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's splash listener under the tag; subclasses add what the ad does. */
public abstract class SplashAdListener implements SplashADListener {

    public final String tag;

    public SplashAdListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.e(tag, "onNoAD. errorCode=" + adError.getErrorCode() + ", errorMessage=" + adError.getErrorMsg());
    }

    @Override
    public void onADDismissed() {
        Log.i(tag, "onADDismissed");
    }
}
