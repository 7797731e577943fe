/*
 * Renders one space event as a centered card with its day as the title, an optional thumbnail and
 * an HTML description. It follows the same layout as the article card, but the image also gets a
 * separate zoom URL. The view model and interstitial ad LiveData are passed to the image and
 * consulted by the description's click handler. The ad is read only when the text is tapped, never
 * observed.
 */
package torveria

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import dradetec.ItemImage
import dradetec.HtmlText
import dradetec.ItemText

@Composable
fun AstroEventItem(event: FirestoreSpaceEvent, vm: MainScreenViewModel, interstitialAd: LiveData<InterstitialAd>) {
    // Taken while composing, since the clickable lambda below is not composable and cannot read
    // LocalContext.current.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 5.dp)
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ItemText(event.day, MaterialTheme.typography.titleMedium)
        // Without a thumbnail no image is shown, even if imageUrl is set. When imageUrl is null
        // the thumbnail is reused for zooming, so thumbnail "t" with a null image gives
        // zoomImageUrl "t".
        event.thumbnailUrl?.let { thumbnailUrl ->
            ItemImage(thumbnailUrl, zoomImageUrl = event.imageUrl ?: thumbnailUrl, vm = vm, interstitialAd = interstitialAd)
        }
        HtmlText(
            text = event.description,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .fillMaxWidth()
                .clickable {
                    // Tapping the text shows the interstitial ad unless the rating prompt is visible
                    if (!vm.isRateVisible()) {
                        // The safe call skips show when no ad has loaded yet, so an early tap is
                        // silently ignored.
                        interstitialAd.value?.show(context as Activity)
                    }
                },
            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            textAlign = TextAlign.Center
        )
    }
}
