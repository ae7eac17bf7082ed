/*
 * Converts dp to whole pixels by the display density, rounded to nearest (2 dp at density 3.0
 * gives 6 px), and treats an activity as finishing once it is either finishing or already
 * destroyed.
 */
package app.ads.template.core;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class AdUtils {

    private AdUtils() {
    }

    public static int dpToPx(@NonNull Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isFinishing(@NonNull Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
