// Stand-in for the ad SDK (com.qq.e), which is an ad service: not the SDK, only what this project calls.
package com.qq.e.ads.nativ;

/** An ad's size in dp. */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    final int width;

    /**
     * The height argument is dropped in this stub, unlike the SDK's ADSize, which keeps it.
     */
    public ADSize(int width, int height) {
        this.width = width;
    }
}
