// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_IMAGE = 1;
    public static final int NATIVE_VIDEO = 2;
}
