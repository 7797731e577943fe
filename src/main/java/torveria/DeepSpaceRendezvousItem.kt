/*
 * Lays out the card top to bottom on the errorContainer colour: the centred date, the image when a
 * thumbnail exists, then the spacecraft, event and remarks as HTML. All three HTML blocks share
 * one click modifier, so a tap on any of them may show the interstitial.
 */
package torveria

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.data.model.datatype.DeepSpaceRendezvousEvent
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import dradetec.HtmlText
import dradetec.ItemImage
import dradetec.ItemText

/**
 * Renders one deep-space rendezvous as a card: the date as heading, the spacecraft's image, then
 * the spacecraft, the event and the remarks, with the same ad gating on text taps.
 */
@Composable
fun DeepSpaceRendezvousItem(event: DeepSpaceRendezvousEvent, vm: MainScreenViewModel, interstitialAd: LiveData<InterstitialAd>) {
    val context = LocalContext.current
    // The interstitial shows only while the rate prompt is hidden and an ad has loaded; a null
    // LiveData value means no ad and the tap does nothing. The cast requires the composition to be
    // hosted in an Activity.
    val showAd = Modifier.clickable { if (!vm.isRateVisible()) interstitialAd.value?.show(context as Activity) }
    // Padding precedes background, so the margins stay outside the card colour.
    Column(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 5.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer)
    ) {
        // A full-width Box lets the date be centred across the whole card.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            ItemText(text = event.date, style = MaterialTheme.typography.titleLarge)
        }
        // The image is 125 dp high here and zooms to the full image, or to the thumbnail when no
        // full URL exists.
        event.thumbnailUrl?.let { thumbnailUrl ->
            ItemImage(thumbnailUrl, zoomImageUrl = event.imageUrl ?: thumbnailUrl, height = 125.dp, vm = vm, interstitialAd = interstitialAd)
        }
        // The spacecraft gets the heading style and vertical padding; the underline span style
        // matches HtmlText's default.
        HtmlText(
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 5.dp).then(showAd),
            text = event.spacecraft,
            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            style = MaterialTheme.typography.titleMedium
        )
        HtmlText(
            modifier = Modifier.padding(horizontal = 6.dp).fillMaxWidth().then(showAd),
            text = event.event,
            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            textAlign = TextAlign.Justify
        )
        // Whitespace-only remarks, e.g. "  ", hide both the heading and the text.
        if (event.remarks.isNotBlank()) {
            ItemText(
                text = stringResource(id = R.string.spaceflight_remarks),
                style = MaterialTheme.typography.titleMedium
            )
            HtmlText(
                modifier = Modifier.padding(horizontal = 6.dp).fillMaxWidth().then(showAd),
                text = event.remarks,
                urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                textAlign = TextAlign.Justify
            )
        }
    }
}
