package app.ads.template.core;

import androidx.annotation.NonNull;

/** Creates the adapters of an AdContext; the one with the highest priority is tried first. */
public interface AdAdapterFactory {
    @NonNull
    String getName();

    /**
     * Higher runs first; equal priorities keep the order given to AdContext.
     */
    float getPriority();

    @NonNull
    AdAdapter create();
}
