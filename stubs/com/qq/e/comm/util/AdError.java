// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.comm.util;

public class AdError {
    // the stand-in's own answer to an empty posId
    public static final int NO_AD = 1;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static AdError noAd() {
        return new AdError(NO_AD, "no ad for an empty posId");
    }
}
