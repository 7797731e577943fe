/*
 * Shows a remote image as a rounded, cropped thumbnail and turns a tap into opening the zoom
 * overlay. Taps on URLs containing "svg" do nothing. Otherwise the handler may first show an
 * interstitial ad. It then writes the zoom URL into the view model and raises the visibility flag
 * that FullScreenZoomableImage reads to appear.
 */
package dradetec

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil.compose.SubcomposeAsyncImage
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel

/**
 * The zoom URL defaults to the thumbnail URL, so callers pass it only when the overlay should load
 * a different image.
 */
@Composable
fun ItemImage(
    imgUrl: String,
    zoomImageUrl: String = imgUrl,
    height: Dp = 200.dp,
    width: Dp = 0.dp,
    vm: MainScreenViewModel,
    interstitialAd: LiveData<InterstitialAd>
) {
    val context = LocalContext.current
    // Read during composition, so a tap uses the value from the latest recomposition.
    val isRateVisible = vm.isRateVisible()

    SubcomposeAsyncImage(
        model = imgUrl,
        contentDescription = null,
        modifier = Modifier
            .height(height)
            .padding(horizontal = 2.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = true, onClick = {
                if (!imgUrl.contains("svg")) {
                    // The ad shows only while no rate prompt is visible and the LiveData already
                    // holds an ad. The cast expects the composition's context to be an Activity.
                    if (!isRateVisible) interstitialAd.value?.show(context as Activity)
                    // The URL is stored before the flag is set, so the overlay's first
                    // composition loads this image.
                    vm.setZoomImageUrl(zoomImageUrl)
                    vm.setZoomOverlayVisible(true)
                }
            })
            // A zero width means the image fills the available width.
            .then(if (width == 0.dp) Modifier.fillMaxWidth() else Modifier.width(width)),
        loading = { CircularProgressIndicator() },
        contentScale = ContentScale.Crop
    )
}
