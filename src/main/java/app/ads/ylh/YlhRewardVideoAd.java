/*
 * Loads a reward video ad and plays it once its video is cached. show() clears the old reference
 * and creates a RewardVideoAD with a listener. It puts the ad in a one-element array so the
 * listener can compare against it, starts loading and stores the ad in rewardVideoAd.
 * onVideoCached plays the ad only while that field still holds this same instance. Closing and
 * errors are reported to the AdContext.
 */
package app.ads.ylh;

import app.ads.template.core.AdAdapter;
import app.ads.template.core.AdAdapterFactory;
import app.ads.template.core.AdContext;
import app.ads.template.core.ylh.listener.RewardVideoAdListener;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;

public class YlhRewardVideoAd implements AdAdapter {
    /**
     * Ids passed to the RewardVideoAD constructor on every show().
     */
    @NonNull public String appId;
    @NonNull public String posId;
    @Nullable public RewardVideoAD rewardVideoAd;

    public YlhRewardVideoAd(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }

    @NonNull
    @Override
    public String getName() {
        return "YLHRewardVideoAd";
    }

    @Override
    public boolean show(@NonNull AdContext context) {
        // Clears the earlier reference so the earlier ad's cached callback no longer matches the
        // field.
        release();
        Activity activity = context.activity;
        final String tag = context.tag;

        // The array lets the anonymous listener refer to the ad built in the same expression; it
        // is filled right after construction and before loadAD().
        final RewardVideoAD[] self = new RewardVideoAD[1];
        // Built with the activity's base context rather than the activity itself.
        RewardVideoAD ad = new RewardVideoAD(activity.getBaseContext(), appId, posId, new RewardVideoAdListener(tag) {
            @Override
            public void onADClose() {
                Log.w(tag, "onADClose");
                context.report("onADClose");
            }

            @Override
            public void onVideoCached() {
                Log.i(tag, "onVideoCached");
                // This checks the field, so after release() a cached callback is reported as a
                // failure and showAD() is not called. An ad that a later show() replaced is dropped.
                if (rewardVideoAd != null) {
                    if (rewardVideoAd == self[0]) {
                        rewardVideoAd.showAD();
                    }
                } else {
                    context.reportFailure("onVideoCached");
                }
            }

            @Override
            public void onError(AdError adError) {
                super.onError(adError);
                context.reportFailure("onError");
            }
        });
        self[0] = ad;
        ad.loadAD();

        // Set after loadAD(); onVideoCached compares its own ad against this field.
        rewardVideoAd = ad;

        return true;
    }

    @Override
    public void release() {
        // release() only drops the reference and makes no SDK call.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
    }

    /**
     * Each create() returns a new adapter with the stored ids; the priority is exposed only
     * through getPriority().
     */
    public static class YlhRewardVideoAdFactory implements AdAdapterFactory {

        @NonNull public final String appId;
        @NonNull public final String posId;
        public final float priority;

        public YlhRewardVideoAdFactory(@NonNull String appId, @NonNull String posId, float priority) {
            this.appId = appId;
            this.posId = posId;
            this.priority = priority;
        }

        @NonNull
        @Override
        public String getName() {
            return "YLHRewardVideoAdFactory";
        }

        @Override
        public float getPriority() {
            return priority;
        }

        @NonNull
        @Override
        public AdAdapter create() {
            return new YlhRewardVideoAd(appId, posId);
        }
    }
}
