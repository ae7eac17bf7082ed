package com.github.rcnkdi.adtemplate;

import app.ads.template.core.AdContext;
import app.ads.template.core.AdShowable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.matte.rushcrush.yg.R;

/**
 * Hosts the ad of an AdContext whose adapter is AdShowable: the adapter shows it in this
 * activity's root and finishes the activity once the ad is done.
 */
public class AdShowActivity extends Activity {

    public static final String EXTRA_AD_CONTEXT = "adContext";

    @NonNull
    public static Intent createIntent(@NonNull Context context, int adContextHashCode) {
        // Only the hash travels in the intent; the context must still be showing when this
        // activity is created.
        return new Intent(context, AdShowActivity.class).putExtra(EXTRA_AD_CONTEXT, adContextHashCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adtemplate_activity_ad_show);
        // A missing extra reads as 0; a context that was released, used up or lost with the
        // process gives null, and the activity finishes.
        AdContext context = AdContext.find(getIntent().getIntExtra(EXTRA_AD_CONTEXT, 0));
        if (context == null || !(context.adapter instanceof AdShowable)) {
            finish();
            return;
        }
        ((AdShowable) context.adapter).showInActivity(context, this, findViewById(R.id.adtemplate_ad_root), findViewById(R.id.adtemplate_close_button));
    }
}
