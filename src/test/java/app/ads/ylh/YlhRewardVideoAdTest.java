/*
 * Tests YlhRewardVideoAd, which plays without a host activity: the video is expected to be cached
 * on the first idle and closed only after more looper time, while an error, or a cache that
 * arrives after release, is reported as a failure with no close.
 */
package app.ads.ylh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.template.core.AdContext;
import app.ads.ylh.YlhRewardVideoAd.YlhRewardVideoAdFactory;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YlhRewardVideoAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("RewardVideo").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void playsOnceCachedAndReportsClose() {
        new AdContext(activity, "RewardVideo", new YlhRewardVideoAdFactory("app", "reward_video", 1)).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("onVideoCached"));
        assertFalse(logged("YLHRewardVideoAd: onADClose"));

        // idleFor moves the looper clock on ten seconds, so delayed tasks such as the close get to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(logged("YLHRewardVideoAd: onADClose"));
    }

    @Test
    public void errorAndReleaseBeforeCachedAreFailures() {
        // Both contexts share one tag, so the log checks cover both: the first fails on its empty
        // posId, the second is released before its cache arrives.
        new AdContext(activity, "RewardVideo", new YlhRewardVideoAdFactory("app", "", 1)).show();
        AdContext released = new AdContext(activity, "RewardVideo", new YlhRewardVideoAdFactory("app", "reward_video", 1));
        released.show();
        // Released right after show and before the looper runs, so its onVideoCached comes late
        // and is logged as a failure.
        released.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(logged("YLHRewardVideoAd failed: onError"));
        assertTrue(logged("YLHRewardVideoAd failed: onVideoCached"));
        assertFalse(logged("YLHRewardVideoAd: onADClose"));
    }
}
