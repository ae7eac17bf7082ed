/*
 * Tests YlhNativeExpressAd shown in AdShowActivity: an image ad added to the host's root, a video
 * ad added only after its later callbacks run, the close button hidden, shown and placed, and a
 * NoAD finishing the host. The show helper builds a one-factory context and the host from the
 * intent it started, and keeps the host's root and close button for the asserts.
 */
package app.ads.ylh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.template.core.AdContext;
import app.ads.ylh.YlhNativeExpressAd.YlhNativeExpressAdFactory;

import com.github.rcnkdi.adtemplate.AdShowActivity;
import com.matte.rushcrush.yg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YlhNativeExpressAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private AdContext context;
    private AdShowActivity host;
    private FrameLayout root;
    private View closeButton;

    /**
     * The host is created before the looper runs, so the ad's posted callbacks find the root
     * already in place; an empty posId is what makes the load fail.
     */
    private void show(String posId, boolean showCloseButton) {
        context = new AdContext(activity, "NativeExpress", new YlhNativeExpressAdFactory("app", posId, 1, showCloseButton, 1));
        context.show();
        host = Robolectric.buildActivity(AdShowActivity.class, shadowOf(activity).getNextStartedActivity()).create().get();
        root = host.findViewById(R.id.adtemplate_ad_root);
        closeButton = host.findViewById(R.id.adtemplate_close_button);
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("NativeExpress").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void addsTheImageAdToTheRootOfAdShowActivity() {
        show("native", false);
        shadowOf(Looper.getMainLooper()).idle();

        View adView = ((YlhNativeExpressAd) context.adapter).adView;
        assertEquals(root, adView.getParent());
        assertEquals(View.GONE, closeButton.getVisibility());
    }

    @Test
    public void videoAdIsAddedOnceCachedAndTheCloseButtonFinishes() {
        show("native_video", true);
        // runOneTask runs only the first posted task: the root still holds just the one child the
        // layout gives it, and the ad view becomes the second child only once the rest of the
        // posted work has run.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, root.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, root.getChildCount());

        assertEquals(View.VISIBLE, closeButton.getVisibility());
        // The test expects no inward shift of the button here, unlike the landscape case.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).rightMargin);
        closeButton.performClick();
        assertTrue(logged("YLHNativeExpressAD: onCloseViewClick"));
        assertTrue(host.isFinishing());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void landscapeMovesTheCloseButtonInByTheSideGap() {
        show("native", true);
        shadowOf(Looper.getMainLooper()).idle();
        // ad 320 px of 640: gap 160, plus the button's 72 px, less 2 dp
        assertEquals(230, ((ViewGroup.MarginLayoutParams) closeButton.getLayoutParams()).rightMargin);
    }

    @Test
    public void noAdFinishes() {
        // With a single factory there is nothing to fall back to after onNoAD, so the host is
        // expected to finish.
        show("", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("YLHNativeExpressAD failed: onNoAD"));
        assertTrue(host.isFinishing());
    }
}
