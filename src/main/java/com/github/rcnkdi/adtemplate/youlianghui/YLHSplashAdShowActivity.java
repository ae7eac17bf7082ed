/*
 * A full-screen host for the splash ad: onCreate makes an empty FrameLayout the whole content and
 * has SplashAD fetch and show its ad in it, with a YlhSplashAd bound to this activity as the
 * listener. Both static handlers just finish the given activity, whether no ad came or the splash
 * was dismissed.
 */
package com.github.rcnkdi.adtemplate.youlianghui;

import app.ads.ylh.YlhSplashAd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.matte.rushcrush.yg.R;
import com.qq.e.ads.splash.SplashAD;

/** Shows the splash ad over the activity that started it, and finishes once the splash is over. */
public class YLHSplashAdShowActivity extends Activity {

    /**
     * Handed to YlhSplashAd as the tag its callbacks are logged under.
     */
    public static final String TAG = "YLHSplashAd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container has to be the content before the fetch starts, since fetchAndShowIn needs
        // a view to put the splash in.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        new SplashAD(this, getString(R.string.ylh_app_id), getString(R.string.ylh_splash_pos_id), new YlhSplashAd(this, TAG))
                .fetchAndShowIn(container);
    }

    public static void handleNoAd(@NonNull YLHSplashAdShowActivity activity) {
        activity.finish();
    }

    public static void handleAdDismissed(@NonNull YLHSplashAdShowActivity activity) {
        activity.finish();
    }
}
