/*
 * Shows an interstitial ad inside a separate host activity. show() releases any earlier ad and
 * starts AdShowActivity with an intent built from the context's hash code. showInActivity() gets
 * that kind of host activity and creates and loads a UnifiedInterstitialAD, storing it in
 * interstitialAd. The listener shows the ad once it is received. On close, on no ad, or when the
 * field is empty at receive time, it reports to the AdContext and finishes the host activity.
 * getVideoPlayPolicy() turns a requested policy into the value given to the SDK, and the native
 * express adapter uses it too.
 */
package app.ads.ylh;

import app.ads.template.core.AdAdapter;
import app.ads.template.core.AdAdapterFactory;
import app.ads.template.core.AdContext;
import app.ads.template.core.AdShowable;
import app.ads.template.core.ylh.listener.InterstitialAdListener;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.rcnkdi.adtemplate.AdShowActivity;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.util.AdError;

public class YlhInterstitialAd implements AdAdapter, AdShowable {

    @NonNull public String appId;
    @NonNull public String posId;

    /**
     * Assigned in showInActivity() after loadAD(). onADReceive reads this field rather than the
     * local ad, so a receive that finds it null is reported as a failure and the host is finished.
     */
    @Nullable public UnifiedInterstitialAD interstitialAd;

    public YlhInterstitialAd(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    @NonNull
    @Override
    public String getName() {
        return "YLHInterstitialAd";
    }

    @Override
    public boolean showInActivity(@NonNull AdContext context, @NonNull final Activity activity, @NonNull FrameLayout rootView, @NonNull View closeButton) {
        final String tag = context.tag;

        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, appId, posId, new InterstitialAdListener(tag) {
            @Override
            public void onADClosed() {
                Log.w(tag, "onADClosed");
                context.report("onADClosed");
                // Finishing the host ends the flow that show() started by opening it.
                activity.finish();
            }

            @Override
            public void onADReceive() {
                Log.i(tag, "onADReceive");
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                } else {
                    context.reportFailure("onADReceive");
                    activity.finish();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(tag, String.format("onNoAD. errorCode=%d, errorMessage=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));
                context.reportFailure("onNoAD");
                activity.finish();
            }
        });
        // Always passes 1, which getVideoPlayPolicy returns unchanged.
        ad.setVideoPlayPolicy(YlhInterstitialAd.getVideoPlayPolicy(1, activity));
        ad.loadAD();

        interstitialAd = ad;

        return true;
    }

    @Override
    public boolean show(@NonNull AdContext context) {
        // show() does no loading itself; it only clears the old ad and opens the host activity,
        // putting context.hashCode() into the intent.
        release();
        Activity activity = context.activity;
        activity.startActivity(AdShowActivity.createIntent(activity, context.hashCode()));
        return true;
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            // The ad is closed before it is destroyed, then the field is cleared so a second
            // release() does nothing.
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    // 1 and 2 pass through unchanged; 0 resolves to 1 on Wi-Fi and to 2 otherwise
    public static int getVideoPlayPolicy(int videoPlayPolicy, @NonNull Context context) {
        if (videoPlayPolicy == 1) {
            return 1;
        }

        if (videoPlayPolicy == 0) {
            // Only the Wi-Fi network's state is checked; mobile data or no connection both lead to
            // 2.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //noinspection SimplifiableIfStatement
            if (networkInfo != null && networkInfo.isConnected()) {
                return 1;
            } else {
                return 2;
            }
        }

        if (videoPlayPolicy == 2) {
            return 2;
        }

        // Any other input, e.g. 5 or -1, gives 0.
        return 0;
    }

    /**
     * Keeps the two ids and a priority; the priority is exposed only through getPriority(), and
     * create() builds a fresh adapter each time.
     */
    public static class YlhInterstitialAdFactory implements AdAdapterFactory {

        @NonNull public final String appId;
        @NonNull public final String posId;
        public final float priority;

        public YlhInterstitialAdFactory(@NonNull String appId, @NonNull String posId, float priority) {
            this.appId = appId;
            this.posId = posId;
            this.priority = priority;
        }

        @NonNull
        @Override
        public String getName() {
            return "YLHInterstitialAdFactory";
        }

        @Override
        public float getPriority() {
            return priority;
        }

        @NonNull
        @Override
        public AdAdapter create() {
            return new YlhInterstitialAd(appId, posId);
        }
    }
}
