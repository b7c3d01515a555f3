package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's ads SDK: the size of a banner, which this stand-in never shows. */
public class AdSize {
    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        // Ignores width, unlike the SDK.
        return new AdSize();
    }
}
