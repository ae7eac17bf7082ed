package app.ads.template.core;

import androidx.annotation.NonNull;

/**
 * One ad network's way of showing one kind of ad. An AdContext creates it through its factory,
 * shows it, and releases it when it fails or when the context is released.
 */
public interface AdAdapter {
    @NonNull
    String getName();

    /** Returns whether the ad was set going. */
    boolean show(@NonNull AdContext context);

    /**
     * Can run twice on one adapter: after its failure and again on release.
     */
    void release();
}
