/*
 * Robolectric tests of YlhBannerAd driven through AdContext: one checks where and how large the
 * banner is placed in the activity's content, the other that a NoAD from the higher-priority
 * factory falls back to the next one and that release detaches and drops the banner view.
 */
package app.ads.ylh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.template.core.AdContext;
import app.ads.ylh.YlhBannerAd.YlhBannerAdFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The qualifiers fix a 360 dp wide portrait screen at xxhdpi, density 3.0, so the screen is 1080
 * px wide and the sizes asserted below are in those pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class YlhBannerAdTest {

    /**
     * A plain Activity brought up by setup(); the banner is expected to be added under its
     * android.R.id.content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void docksTheBannerAtTheBottomSizedByWidthRatio() {
        AdContext context = new AdContext(activity, "Banner", new YlhBannerAdFactory("app", "banner", 0.8f, null, 1));
        context.show();
        // UnifiedBannerView.loadAD posts its result to the main looper, so nothing is received
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        View banner = ((YlhBannerAd) context.adapter).bannerView;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // 864 is 0.8, the factory's ratio, of the 1080 px screen width.
        assertEquals(864, params.width);
        assertEquals(135, params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        // The banner sits centred inside a container view, and that container is docked at the
        // bottom of the content view.
        View container = (View) banner.getParent();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(activity.findViewById(android.R.id.content), container.getParent());
    }

    @Test
    public void noAdFallsBackByPriorityAndReleaseRemovesTheBanner() {
        // The second factory has priority 2, so it is tried first; its empty posId makes loadAD
        // report onNoAD, and the failure moves on to the first factory, whose "left" is expected
        // to end up as START gravity.
        AdContext context = new AdContext(activity, "Banner",
                new YlhBannerAdFactory("app", "banner", 0.8f, "left", 1),
                new YlhBannerAdFactory("app", "", 0.8f, null, 2));
        context.show();
        shadowOf(Looper.getMainLooper()).idle();

        // AdContext.reportFailure logs failures as the adapter's name, " failed: ", then the
        // event.
        assertTrue(ShadowLog.getLogsForTag("Banner").stream().anyMatch(log -> log.msg.equals("YLHBannerAd failed: NoAD")));
        YlhBannerAd adapter = (YlhBannerAd) context.adapter;
        View banner = adapter.bannerView;
        assertEquals(Gravity.START, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        // release sets next past the last factory and releases the adapter, which is expected to
        // take the banner out of its container and clear the field.
        context.release();
        assertNull(banner.getParent());
        assertNull(adapter.bannerView);
    }
}
