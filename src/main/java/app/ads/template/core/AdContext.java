package app.ads.template.core;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to show one kind of ad. The factories are tried by priority, highest first: a
 * reported failure releases the current adapter and shows the next factory's.
 */
public class AdContext {

    // contexts that are showing, by hashCode(), which is all that AdShowActivity is handed
    private static final Map<Integer, AdContext> SHOWING = new HashMap<>();

    @NonNull public final Activity activity;
    @NonNull public final String tag;
    @NonNull private final List<AdAdapterFactory> factories;
    private int next;

    @Nullable public AdAdapter adapter;

    public AdContext(@NonNull Activity activity, @NonNull String tag, @NonNull AdAdapterFactory... factories) {
        this.activity = activity;
        this.tag = tag;
        // Copied first: sorting the list from Arrays.asList would reorder the caller's array.
        this.factories = new ArrayList<>(Arrays.asList(factories));
        // Highest first; the sort is stable, so ties keep the given order.
        this.factories.sort((a, b) -> Float.compare(b.getPriority(), a.getPriority()));
    }

    /**
     * Null if the context was never shown, was released, or has run out of ads.
     */
    @Nullable
    public static AdContext find(int hashCode) {
        return SHOWING.get(hashCode);
    }

    public boolean show() {
        release();
        next = 0;
        return showNext();
    }

    private boolean showNext() {
        // Reached with no factories, after the last one fails, or after release.
        if (next >= factories.size()) {
            Log.w(tag, "no ad left to show");
            SHOWING.remove(hashCode());
            return false;
        }
        adapter = factories.get(next++).create();
        // Registered before show, so an AdShowActivity it starts can find this context.
        SHOWING.put(hashCode(), this);
        return adapter.show(this);
    }

    public void report(@NonNull String event) {
        Log.i(tag, adapter.getName() + ": " + event);
    }

    public void reportFailure(@NonNull String event) {
        Log.w(tag, adapter.getName() + " failed: " + event);
        adapter.release();
        showNext();
    }

    public void release() {
        // a failure reported after this shows no other ad
        next = factories.size();
        SHOWING.remove(hashCode());
        if (adapter != null) {
            adapter.release();
        }
    }
}
