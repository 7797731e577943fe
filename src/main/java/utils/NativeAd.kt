package utils

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A native ad view for the list and whether it holds an ad with media; it shows nothing until
 * then.
 */
fun createNativeAdView(context: Context): Pair<NativeAdView, LiveData<Boolean>> =
    Pair(NativeAdView(context), MutableLiveData(false))
