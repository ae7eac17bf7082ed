package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/** Logs every callback of the ad SDK's native express listener under the tag; subclasses add what the ad does. */
public abstract class NativeExpressAdListener extends YlhAdListener implements NativeExpressAD.NativeExpressADListener {

    public NativeExpressAdListener(String tag) {
        super(tag);
    }

    @Override
    public void onNoAD(AdError adError) {
        logError("onNoAD", adError);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The loaded views are neither kept nor shown here; a subclass that shows one must
        // override this.
        Log.i(tag, "onADLoaded");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Log.i(tag, "onADClosed");
    }
}
