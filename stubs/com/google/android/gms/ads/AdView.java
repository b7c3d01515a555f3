package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google's ads SDK, which no registry here serves: a banner view that shows no ad.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** Takes no room, as it has no ad to show. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Keeps nothing; the SDK's AdView stores this.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Loads nothing: this stand-in reaches no ad service. */
    public void loadAd(AdRequest request) {
    }
}
