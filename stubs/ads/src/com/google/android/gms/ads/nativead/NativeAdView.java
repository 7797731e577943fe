// Stand-in for Google Mobile Ads' NativeAdView: a plain FrameLayout, since no native ad is ever served here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }
}
