/*
 * Shows a native express ad inside a host activity's root layout. show() starts AdShowActivity.
 * showInActivity() releases the previous ad, works out a target width, requests one ad of that
 * width with automatic height, and registers a NativeAdListener holding the host views. Plain ads
 * are rendered as soon as they load, while video ads are preloaded first and rendered from
 * NativeVideoListener.onVideoCached. renderAd() stores the view in adView and may reveal the close
 * button. Close, a close-button click, no ad and a video error each report to the AdContext and
 * finish the host activity.
 */
package app.ads.ylh;

import app.ads.template.core.AdAdapter;
import app.ads.template.core.AdAdapterFactory;
import app.ads.template.core.AdContext;
import app.ads.template.core.AdShowable;
import app.ads.template.core.AdUtils;
import app.ads.template.core.ylh.listener.NativeExpressAdListener;
import app.ads.template.core.ylh.listener.NativeVideoAdListener;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.rcnkdi.adtemplate.AdShowActivity;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class YlhNativeExpressAd implements AdAdapter, AdShowable {

    @NonNull public String appId;
    @NonNull public String posId;
    /**
     * Read like the banner's ratio: zero or below keeps the default width, up to 1 scales it,
     * larger values are a width in dp.
     */
    public float widthRatio;
    /**
     * When true, renderAd shows the host's close button and wires it to finish the activity; when
     * false the button is not touched.
     */
    public boolean showCloseButton;

    @Nullable public NativeExpressAD nativeAd;
    /**
     * Stays null while a load or video preload is pending, and is only set when renderAd runs.
     */
    @Nullable public NativeExpressADView adView;

    public YlhNativeExpressAd(String appId, String posId, float widthRatio, boolean showCloseButton) {
        this.appId = appId;
        this.posId = posId;
        this.widthRatio = widthRatio;
        this.showCloseButton = showCloseButton;
    }

    @NonNull
    @Override
    public String getName() {
        return "YLHNativeExpressAD";
    }

    @Override
    public boolean showInActivity(@NonNull AdContext context, @NonNull final Activity activity, @NonNull FrameLayout rootView, @NonNull View closeButton) {
        // Cleanup happens here and not in show(), because this is where the new ad is created.
        release();

        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        int width = screenSize.x;
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            width /= 2;
        }
        // ratios up to 1 scale the screen width, larger values are a width in dp
        if (widthRatio > 0) {
            width = Math.round(widthRatio <= 1 ? width * widthRatio : AdUtils.dpToPx(activity, widthRatio));
        }

        // Converts pixels to dp with rounding: 1080 px at density 3.0 gives 360 + 0.5 = 360.5, cut
        // to 360 dp. A width of 0 stays 0 dp.
        float widthInDp = 0;
        if (width != 0) {
            final float scale = activity.getResources().getDisplayMetrics().density;
            widthInDp = (width / scale) + 0.5f;
        }
        ADSize adSize = new ADSize((int) widthInDp, ADSize.AUTO_HEIGHT);

        // The pixel width goes to the listener so the landscape close-button margin can be
        // measured against it.
        NativeExpressAD ad = new NativeExpressAD(activity, adSize, appId, posId, new NativeAdListener(this, context.tag, context, rootView, activity, closeButton, width));
        ad.setVideoPlayPolicy(YlhInterstitialAd.getVideoPlayPolicy(1, activity));
        // Requests a single ad; onADLoaded reads only the first element of the list.
        ad.loadAD(1);

        nativeAd = ad;
        return true;
    }

    @Override
    public boolean show(@NonNull AdContext context) {
        // Unlike the other full-screen adapters, show() here does not call release(); that is left
        // to showInActivity().
        Activity activity = context.activity;
        activity.startActivity(AdShowActivity.createIntent(activity, context.hashCode()));
        return true;
    }

    @Override
    public void release() {
        // The rendered view is detached from the host layout before it is destroyed.
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adView.destroy();
            adView = null;
        }
        // Only the reference to the loader object is cleared.
        if (nativeAd != null) {
            nativeAd = null;
        }
    }

    public static class YlhNativeExpressAdFactory implements AdAdapterFactory {

        @NonNull public final String appId;
        @NonNull public final String posId;
        public final float widthRatio;
        public final boolean showCloseButton;
        public final float priority;

        public YlhNativeExpressAdFactory(@NonNull String appId, @NonNull String posId, float widthRatio, boolean showCloseButton, float priority) {
            this.appId = appId;
            this.posId = posId;
            this.widthRatio = widthRatio;
            this.showCloseButton = showCloseButton;
            this.priority = priority;
        }

        @NonNull
        @Override
        public String getName() {
            return "YLHNativeExpressADFactory";
        }

        @Override
        public float getPriority() {
            return priority;
        }

        @NonNull
        @Override
        public AdAdapter create() {
            return new YlhNativeExpressAd(appId, posId, widthRatio, showCloseButton);
        }
    }

    /**
     * A non-static inner class, so it reads showCloseButton from the enclosing adapter. It keeps
     * outerAd so renderAd can hand the rendered view back. The host layout, activity, close button
     * and pixel width are all captured when showInActivity runs.
     */
    public class NativeAdListener extends NativeExpressAdListener {

        public final YlhNativeExpressAd outerAd;
        public final AdContext adContext;
        public final FrameLayout layout;
        public final Activity activity;
        public final View closeButton;
        public final int width;

        public NativeAdListener(YlhNativeExpressAd ad, String tag, AdContext context, FrameLayout layout, Activity activity, View closeButton, int width) {
            super(tag);
            this.outerAd = ad;
            this.adContext = context;
            this.layout = layout;
            this.activity = activity;
            this.closeButton = closeButton;
            this.width = width;
        }

        @Override
        public void onNoAD(AdError adError) {
            super.onNoAD(adError);
            adContext.reportFailure("onNoAD");
            activity.finish();
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            Log.w(tag, "onADClosed");
            adContext.report("onADClosed");
            activity.finish();
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            Log.i(tag, "onADLoaded");
            // Only the first ad is used, which matches the count of 1 passed to loadAD.
            NativeExpressADView ad = list.get(0);
            // video ads are rendered once the video is cached
            if (ad.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                ad.setMediaListener(new NativeVideoListener(this, adContext.tag));
                ad.preloadVideo();
            } else {
                renderAd(layout, ad);
            }
        }

        public final void renderAd(@NonNull FrameLayout rootView, @NonNull NativeExpressADView adView) {
            // Centered in the host layout and sized by its own content.
            rootView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            adView.render();

            // Stored after render() so that release() can later detach and destroy this view.
            outerAd.adView = adView;

            if (showCloseButton) {
                // In landscape the right margin grows by the side gap plus the button's width
                // minus 2 dp. Example: a 2340 px screen with a 1170 px ad gives a 585 px gap; a 96
                // px button at density 3 adds 585 + 96 - 6 = 675 px.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
                    layoutParams.rightMargin += ((activity.getResources().getDisplayMetrics().widthPixels - width) / 2) + layoutParams.width - AdUtils.dpToPx(activity, 2);
                    closeButton.setLayoutParams(layoutParams);
                }
                closeButton.setOnClickListener(new CloseClickListener(this));
                closeButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Hides the close button, reports "onCloseViewClick" and then finishes the host activity,
         * in that order.
         */
        public class CloseClickListener implements View.OnClickListener {
            public final NativeAdListener outerListener;

            public CloseClickListener(NativeAdListener listener) {
                this.outerListener = listener;
            }

            @Override
            public void onClick(View view) {
                outerListener.closeButton.setVisibility(View.GONE);
                outerListener.adContext.report("onCloseViewClick");
                outerListener.activity.finish();
            }
        }

        /**
         * Handles the video preload result. Once the video is cached the ad is rendered into the
         * same layout; on an error a failure is reported and the host is finished, so an uncached
         * video ad is never added to the layout.
         */
        public class NativeVideoListener extends NativeVideoAdListener {
            public final NativeAdListener outerListener;

            public NativeVideoListener(NativeAdListener outerListener, String tag) {
                super(tag);
                this.outerListener = outerListener;
            }

            @Override
            public void onVideoCached(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "onVideoCached");
                // For video ads, rendering is delayed until this point; the view passed to the
                // callback goes into the layout the outer listener captured.
                outerListener.renderAd(outerListener.layout, nativeExpressADView);
            }

            @Override
            public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                Log.e(tag, "onVideoError");
                outerListener.adContext.reportFailure("onVideoError");
                outerListener.activity.finish();
            }
        }
    }
}
