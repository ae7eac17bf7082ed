/*
 * Sets up one AdContext per ad kind, each with a single factory of priority 1, shows the banner at
 * once, wires three buttons to the other three contexts, and on a fresh start launches the splash
 * activity over itself. The contexts live as long as this activity and are all released in
 * onDestroy.
 */
package com.matte.rushcrush.yg;

import app.ads.template.core.AdContext;
import app.ads.ylh.YlhBannerAd;
import app.ads.ylh.YlhInterstitialAd;
import app.ads.ylh.YlhNativeExpressAd;
import app.ads.ylh.YlhRewardVideoAd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.rcnkdi.adtemplate.youlianghui.YLHSplashAdShowActivity;

/** The app's start: the splash first, then the banner, and a button for each other kind of ad. */
public class MainActivity extends Activity {

    private AdContext[] adContexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String appId = getString(R.string.ylh_app_id);
        // Order matters: index 0 is the banner shown at once, and indexes 1 to 3 must follow the
        // order of buttons below, because button i shows adContexts[i + 1].
        adContexts = new AdContext[]{
                new AdContext(this, "YlhBanner", new YlhBannerAd.YlhBannerAdFactory(appId, getString(R.string.ylh_banner_pos_id), 0.8f, null, 1)),
                new AdContext(this, "YlhInterstitial", new YlhInterstitialAd.YlhInterstitialAdFactory(appId, getString(R.string.ylh_interstitial_pos_id), 1)),
                new AdContext(this, "YlhNativeExpress", new YlhNativeExpressAd.YlhNativeExpressAdFactory(appId, getString(R.string.ylh_native_express_pos_id), 0.9f, true, 1)),
                new AdContext(this, "YlhRewardVideo", new YlhRewardVideoAd.YlhRewardVideoAdFactory(appId, getString(R.string.ylh_reward_video_pos_id), 1)),
        };
        adContexts[0].show();
        int[] buttons = {R.id.interstitial_button, R.id.native_express_button, R.id.reward_video_button};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh local on each pass gives each listener its own context; the loop index could
            // not be captured, as it is not effectively final.
            AdContext adContext = adContexts[i + 1];
            // AdContext.show releases any current adapter first and restarts from the highest
            // priority, so a repeated tap starts the ad over rather than stacking a second one.
            findViewById(buttons[i]).setOnClickListener(v -> adContext.show());
        }
        // Only on a fresh start: after a recreation the saved state is non-null, so the splash is
        // not shown again.
        if (savedInstanceState == null) {
            startActivity(new Intent(this, YLHSplashAdShowActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Each release drops the context from AdContext's static SHOWING map and releases its
        // adapter; without it that map would keep this destroyed activity reachable.
        for (AdContext adContext : adContexts) {
            adContext.release();
        }
        super.onDestroy();
    }
}
