/*
 * Builds one list entry as a centred column: the title through ItemText, the zoomable image only
 * when a thumbnail URL exists, and the read-more button only when a page URL exists. The view
 * model and interstitial ad pass through to the image untouched.
 */
package torveria

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.data.model.datatype.CategorySingleMember
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import dradetec.ItemImage
import dradetec.ItemReadMoreButtonKt
import dradetec.ItemText

/**
 * Renders one category member: its title, an optional image and a button that opens its page.
 */
@Composable
fun CategorySingleMemberItem(member: CategorySingleMember, vm: MainScreenViewModel, interstitialAd: LiveData<InterstitialAd>) {
    // Padding comes before background, so the 2 and 5 dp margins stay outside the surface colour.
    Column(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 5.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ItemText(member.title, MaterialTheme.typography.titleMedium)
        // As in AstroEventItem, the large image falls back to the thumbnail.
        member.thumbnailUrl?.let { thumbnailUrl ->
            ItemImage(thumbnailUrl, zoomImageUrl = member.imageUrl ?: thumbnailUrl, vm = vm, interstitialAd = interstitialAd)
        }
        // Calls the compiled button directly with the current composer and no change flags, as the
        // wrappers in CompiledComposables do.
        member.pageUrl?.let { ItemReadMoreButtonKt.itemReadMoreButton(it, currentComposer, 0) }
    }
}
