package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

/** Logs every callback of the ad SDK's native video media listener under the tag; subclasses add what the ad does. */
public abstract class NativeVideoAdListener extends YlhAdListener implements NativeExpressMediaListener {

    public NativeVideoAdListener(String tag) {
        super(tag);
    }

    /**
     * Abstract: any media callback the interface has beyond these two is left for each subclass to
     * implement.
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onVideoCached");
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        logError("onVideoError", adError);
    }
}
