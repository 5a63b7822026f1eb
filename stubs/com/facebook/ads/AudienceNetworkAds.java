// Stand-in for Facebook Audience Network's AudienceNetworkAds (not served by any registry here): nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
