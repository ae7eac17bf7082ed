package app.ads.template.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** An adapter that shows its ad inside AdShowActivity, which calls this once it is created. */
public interface AdShowable {
    /**
     * AdShowActivity does not read the result and never finishes itself after this call.
     */
    boolean showInActivity(@NonNull AdContext context, @NonNull Activity activity, @NonNull FrameLayout rootView, @NonNull View closeButton);
}
