package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's splash listener under the tag; subclasses add what the ad does. */
public abstract class SplashAdListener extends YlhAdListener implements SplashADListener {

    public SplashAdListener(String tag) {
        super(tag);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Only logs; nothing here finishes the splash activity, so a subclass must do that.
        logError("onNoAD", adError);
    }

    @Override
    public void onADDismissed() {
        Log.i(tag, "onADDismissed");
    }
}
