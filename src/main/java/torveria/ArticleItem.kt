/*
 * Renders one article section as a centered card with a title, an optional image and HTML content,
 * all taken from the ArticleSection passed in. The view model and the interstitial ad LiveData are
 * handed down to the image and read by the text's click handler. The card keeps no state of its
 * own. The ad is read through LiveData.value at tap time rather than observed, so loading an ad
 * never recomposes the card.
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
import pl.bravenor.data.model.datatype.ArticleSection
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import dradetec.ItemImage
import dradetec.HtmlText
import dradetec.ItemText

@Composable
fun ArticleItem(articleSection: ArticleSection, vm: MainScreenViewModel, interstitialAd: LiveData<InterstitialAd>) {
    // Captured during composition because the click lambda runs outside composition and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 5.dp)
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ItemText(articleSection.sectionTitle, MaterialTheme.typography.titleMedium)
        // A null sectionImageUrl skips the image entirely, leaving only the title and text.
        articleSection.sectionImageUrl?.let { imageUrl ->
            ItemImage(imageUrl, vm = vm, interstitialAd = interstitialAd)
        }
        HtmlText(
            text = articleSection.sectionContent,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .fillMaxWidth()
                .clickable {
                    // Tapping the text shows the interstitial ad unless the rating prompt is visible
                    if (!vm.isRateVisible()) {
                        // value stays null until an ad has been posted, and in that case the tap
                        // does nothing.
                        interstitialAd.value?.show(context as Activity)
                    }
                },
            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            textAlign = TextAlign.Center
        )
    }
}
