/*
 * Listener for a splash ad that passes no-ad and dismissal events to static handlers on
 * YLHSplashAdShowActivity, and does nothing once that activity is finishing.
 */
package app.ads.ylh;

import app.ads.template.core.AdUtils;
import app.ads.template.core.ylh.listener.SplashAdListener;

import android.util.Log;

import com.github.rcnkdi.adtemplate.youlianghui.YLHSplashAdShowActivity;
import com.qq.e.comm.util.AdError;

public class YlhSplashAd extends SplashAdListener {
    public final YLHSplashAdShowActivity activity;

    public YlhSplashAd(YLHSplashAdShowActivity activity, String tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onNoAD(AdError error) {
        // The base onNoAD still runs when the activity is finishing; only the handoff is skipped.
        super.onNoAD(error);
        if (AdUtils.isFinishing(activity)) return;
        YLHSplashAdShowActivity.handleNoAd(activity);
    }

    @Override
    public void onADDismissed() {
        Log.w(tag, "onADDismissed");
        if (AdUtils.isFinishing(activity)) return;
        YLHSplashAdShowActivity.handleAdDismissed(activity);
    }
}
