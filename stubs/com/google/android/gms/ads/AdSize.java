// Stand-in for Google Mobile Ads' AdSize (not served by any registry here): always a 50 dp high banner.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private static final int HEIGHT_DP = 50;

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize();
    }

    public int getHeightInPixels(Context context) {
        return Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
