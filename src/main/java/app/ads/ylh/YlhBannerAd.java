/*
 * Places a banner ad at the bottom of the current activity's content view and loads it through the
 * SDK's UnifiedBannerView. show() first releases any earlier banner. It then builds the view with
 * a listener that reports closing and load failure to the AdContext, sizes it from the screen
 * width, wraps it in a new FrameLayout container and starts loading. release() reverses this by
 * detaching the banner and its container and destroying the view. The nested factory holds the
 * same settings plus a priority and builds a new adapter on each create().
 */
package app.ads.ylh;

import app.ads.template.core.AdAdapter;
import app.ads.template.core.AdAdapterFactory;
import app.ads.template.core.AdContext;
import app.ads.template.core.AdUtils;
import app.ads.template.core.ylh.listener.BannerAdListener;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.matte.rushcrush.yg.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class YlhBannerAd implements AdAdapter {

    @NonNull
    public final String appId;
    @NonNull
    public final String posId;
    /**
     * Zero or a negative value keeps the default width: the full screen width in portrait, and
     * half of it otherwise.
     */
    public final float widthRatio;
    /**
     * "left" and "right" give START and END gravity inside the container; null or any other value
     * centers the banner.
     */
    @Nullable
    public final String align;

    /**
     * Set at the end of show() and cleared by release(); holding it lets the next show() take down
     * the previous banner.
     */
    @Nullable
    public UnifiedBannerView bannerView;

    public YlhBannerAd(String appId, String posId, float widthRatio, String align) {
        this.appId = appId;
        this.posId = posId;
        this.widthRatio = widthRatio;
        this.align = align;
    }

    @Override
    @NonNull
    public String getName() {
        return "YLHBannerAd";
    }

    @Override
    public boolean show(@NonNull final AdContext context) {
        // Drops any earlier banner and its container first, so repeated show() calls leave at most
        // one banner from this adapter attached.
        release();
        Activity activity = context.activity;
        final String tag = context.tag;

        UnifiedBannerView ad = new UnifiedBannerView(activity, appId, posId, new BannerAdListener(tag) {
            @Override
            public void onADClosed() {
                Log.w(tag, "onADClosed");
                context.report("ADClosed");
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.e(tag, String.format("onNoAD. errorCode=%d, errorMessage=%s", adError.getErrorCode(),
                        adError.getErrorMsg()));
                context.reportFailure("NoAD");
            }
        });

        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        int width = screenSize.x;
        // Any orientation other than portrait halves the width, e.g. a 2340 px wide landscape
        // screen gives 1170 px.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            width /= 2;
        }
        // ratios up to 1 scale the screen width, larger values are a width in dp
        if (widthRatio > 0) {
            width = Math.round(widthRatio <= 1 ? width * widthRatio : AdUtils.dpToPx(activity, widthRatio));
        }

        // Height follows from width at a fixed 6.4 ratio: a 1080 px width gives round(168.75) =
        // 169 px.
        int height = Math.round(width / 6.4f);

        ViewGroup contentView = activity.findViewById(android.R.id.content);
        FrameLayout adContainer = new FrameLayout(activity);
        adContainer.setId(R.id.adtemplate_banner_ad_container);
        // A new container is added on every show(), and release() removes it with the banner view.
        contentView.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adContainer.addView(ad, new FrameLayout.LayoutParams(width, height,
                "left".equals(align) ? Gravity.START :
                        "right".equals(align) ? Gravity.END : Gravity.CENTER
        ));

        bannerView = ad;
        // Returns true once loading is requested; a failed load is reported later through onNoAD,
        // not through this return value.
        bannerView.loadAD();
        return true;
    }

    @Override
    public void release() {
        if (bannerView != null) {
            // The banner's parent is the container made in show(); removing that container from
            // its own parent, the content view, frees the space show() took.
            ViewParent parent = bannerView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bannerView);
                if (parent.getParent() != null) {
                    ((ViewGroup) parent.getParent()).removeView((View) parent);
                }
            }
            // Destroyed only after it is detached from the view tree.
            bannerView.destroy();
        }
        bannerView = null;
    }

    /**
     * Each create() returns a new adapter, so adapters made by one factory never share a
     * bannerView.
     */
    public static class YlhBannerAdFactory implements AdAdapterFactory {
        @NonNull
        public final String appId;
        @NonNull
        public final String posId;
        public final float widthRatio;
        @Nullable
        public final String align;
        public final float priority;

        public YlhBannerAdFactory(@NonNull String appId, @NonNull String posId, float widthRatio, @Nullable String align, float priority) {
            this.appId = appId;
            this.posId = posId;
            this.widthRatio = widthRatio;
            this.align = align;
            this.priority = priority;
        }

        @Override
        @NonNull
        public String getName() {
            return "YLHBannerAdFactory";
        }

        @Override
        public float getPriority() {
            return priority;
        }

        @Override
        @NonNull
        public AdAdapter create() {
            return new YlhBannerAd(appId, posId, widthRatio, align);
        }
    }
}
