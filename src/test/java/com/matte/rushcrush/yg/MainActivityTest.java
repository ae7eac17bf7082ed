/*
 * Runs MainActivity with all four ads: the splash is started first and finishes within five
 * seconds, the banner lands in its container, and each button shows its ad. Each AdShowActivity is
 * built from the intent MainActivity started, in place of the system starting it.
 */
package com.matte.rushcrush.yg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.github.rcnkdi.adtemplate.AdShowActivity;
import com.github.rcnkdi.adtemplate.youlianghui.YLHSplashAdShowActivity;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's start, as the README runs it: the splash, then the banner and each button's ad. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheSplashThenShowsEachAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(YLHSplashAdShowActivity.class.getName(), splash.getComponent().getClassName());
        YLHSplashAdShowActivity splashActivity = Robolectric.buildActivity(YLHSplashAdShowActivity.class, splash).setup().get();
        // Five seconds on the looper also delivers the banner, whose load MainActivity began in
        // onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splashActivity.isFinishing());

        ViewGroup bannerContainer = main.findViewById(R.id.adtemplate_banner_ad_container);
        assertTrue(bannerContainer.getChildAt(0) instanceof UnifiedBannerView);

        main.findViewById(R.id.interstitial_button).performClick();
        Robolectric.buildActivity(AdShowActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.native_express_button).performClick();
        AdShowActivity nativeHost = Robolectric.buildActivity(AdShowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewGroup root = nativeHost.findViewById(R.id.adtemplate_ad_root);
        // Index 1, because index 0 of the root is the child the layout already holds.
        assertTrue(root.getChildAt(1) instanceof NativeExpressADView);

        main.findViewById(R.id.reward_video_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The reward video logs under the context's tag from MainActivity, YlhRewardVideo.
        assertTrue(ShadowLog.getLogsForTag("YlhRewardVideo").stream().anyMatch(log -> log.msg.equals("YLHRewardVideoAd: onADClose")));
    }
}
