package app.ads.template.core.ylh.listener;

import android.util.Log;

import com.qq.e.comm.util.AdError;

/** The tag that each ad listener logs its callbacks under, and the one way they log an error. */
public abstract class YlhAdListener {

    public final String tag;

    public YlhAdListener(String tag) {
        this.tag = tag;
    }

    /**
     * adError must not be null: its code and message are read to build the line.
     */
    protected final void logError(String callback, AdError adError) {
        Log.e(tag, callback + ". errorCode=" + adError.getErrorCode() + ", errorMessage=" + adError.getErrorMsg());
    }
}
