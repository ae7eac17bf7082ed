/*
 * Tests the splash host: the splash is put into the container and the activity finishes within ten
 * seconds, and after onNoAD has finished the activity once, a later dismissal does not finish it
 * again. CountingSplash counts finish() calls, so a second finish would show even though
 * isFinishing stays true after the first.
 */
package com.github.rcnkdi.adtemplate.youlianghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import app.ads.ylh.YlhSplashAd;

import com.qq.e.comm.util.AdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YLHSplashAdShowActivityTest {

    public static class CountingSplash extends YLHSplashAdShowActivity {
        int finishes;

        @Override
        public void finish() {
            finishes++;
            super.finish();
        }
    }

    @Test
    public void showsTheSplashUntilItIsDismissed() {
        YLHSplashAdShowActivity activity = Robolectric.buildActivity(YLHSplashAdShowActivity.class).setup().get();
        // The first child of the content view is the FrameLayout made in onCreate, expected to
        // hold exactly one view once the splash is fetched.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, container.getChildCount());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdFinishesAndLaterCallbacksDoNothingMore() {
        CountingSplash activity = Robolectric.buildActivity(CountingSplash.class).setup().get();
        // Built by hand rather than through SplashAD, so its callbacks can be fired directly at
        // this activity.
        YlhSplashAd listener = new YlhSplashAd(activity, "test");
        listener.onNoAD(new AdError(1, "none"));
        assertEquals(1, activity.finishes);

        listener.onADDismissed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, activity.finishes);
    }
}
