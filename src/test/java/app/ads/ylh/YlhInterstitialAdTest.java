/*
 * Tests YlhInterstitialAd, which shows through AdShowActivity: AdContext.show starts the host
 * activity, and the host built from that intent hands its views to the adapter. The tests cover a
 * dialog shown until it is dismissed, a NoAD that falls back to the next factory, a receive after
 * release counted as a failure, and how getVideoPlayPolicy maps a setting and the network state.
 */
package app.ads.ylh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.ads.template.core.AdContext;
import app.ads.ylh.YlhInterstitialAd.YlhInterstitialAdFactory;

import com.github.rcnkdi.adtemplate.AdShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class YlhInterstitialAdTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only create() is run on the host, which is where it finds the context by the hash code in
     * the intent and calls showInActivity.
     */
    private AdShowActivity startHost() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdShowActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdShowActivity.class, intent).create().get();
    }

    /**
     * Matches exact messages: AdContext logs events as "name: event" and failures as "name failed:
     * event".
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Interstitial").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void showsTheAdInAdShowActivityUntilItIsClosed() {
        new AdContext(activity, "Interstitial", new YlhInterstitialAdFactory("app", "interstitial", 1)).show();
        AdShowActivity host = startHost();
        // UnifiedInterstitialAD.loadAD posts its result to the main looper, so the dialog exists
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing fires the listener's onADClosed, which the test expects to be reported and to
        // finish the host.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("YLHInterstitialAd: onADClosed"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void noAdAndLateReceiveAreFailures() {
        // Priority 2 with an empty posId goes first and gets onNoAD; reportFailure then calls
        // showNext, which creates the priority 1 adapter and starts a second host.
        AdContext context = new AdContext(activity, "Interstitial",
                new YlhInterstitialAdFactory("app", "", 2), new YlhInterstitialAdFactory("app", "interstitial", 1));
        context.show();
        AdShowActivity host = startHost();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("YLHInterstitialAd failed: onNoAD"));
        assertTrue(host.isFinishing());

        // the next factory's ad is shown in a new AdShowActivity, and released before it comes
        host = startHost();
        // Released after the second host is up but before the posted receive runs; release sets
        // next past the last factory, so the late onADReceive is logged as a failure and shows
        // nothing more, and the host is expected to finish.
        context.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("YLHInterstitialAd failed: onADReceive"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void videoPlayPolicy() {
        // Settings 1 and 2 are returned as given and 3 maps to 0, whatever the network.
        assertEquals(1, YlhInterstitialAd.getVideoPlayPolicy(1, activity));
        assertEquals(2, YlhInterstitialAd.getVideoPlayPolicy(2, activity));
        assertEquals(0, YlhInterstitialAd.getVideoPlayPolicy(3, activity));

        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // Setting 0 depends on the network: a connected Wi-Fi gives 1, a disconnected one gives 2.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, YlhInterstitialAd.getVideoPlayPolicy(0, activity));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(2, YlhInterstitialAd.getVideoPlayPolicy(0, activity));
    }
}
