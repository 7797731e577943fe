// Stand-in for Google Mobile Ads' MobileAds (the Ads SDK is not served): ads are never served here, so
// initializing and muting have nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
