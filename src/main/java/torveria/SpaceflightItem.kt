/*
 * Renders one spaceflight event as a Compose card: an optional date header, an optional thumbnail
 * beside a column of labelled detail rows, and a collapsible list of payloads below. Every row is
 * shown only when its text is not blank. For the rocket, launch site, provider and payload name,
 * the field is a Pair whose first value feeds a flag image and whose second holds the HTML text.
 * Every HtmlText in the card is clickable and shows the interstitial ad held in the LiveData,
 * unless the view model reports the rate prompt as visible. The payload section keeps its own
 * remembered expanded flag and an animated arrow angle derived from it.
 */
package torveria

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent.WikiSpaceflightPayloads
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import dradetec.FlagImage
import dradetec.HtmlText
import dradetec.ItemImage
import dradetec.ItemText

/**
 * Builds the card for one event; vm and interstitialAd are not used for layout but are passed into
 * every click handler, the image and the payload section so they share one ad-gating rule.
 */
@Composable
fun SpaceflightItem(
    item: WikiSpaceFlightEvent,
    vm: MainScreenViewModel,
    interstitialAd: LiveData<InterstitialAd>
) {

    // Read here during composition because the click lambdas run later, outside composition, where
    // LocalContext cannot be read; the handlers cast it to Activity, so the card must be hosted
    // where this context is an Activity.
    val context: Context = LocalContext.current

    // Outer full-width container with small padding, painted with the theme's errorContainer
    // colour; its children stack top to bottom: date, image-and-details row, payloads.
    Column(
        modifier = Modifier
            .padding(horizontal = 2.dp, vertical = 5.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer)
    )
    {
        // isNotBlank also drops whitespace-only dates, so an item whose date is "  " gets no
        // header box at all rather than an empty centred line.
        if (item.dateAndTime.isNotBlank())
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ItemText(
                    text = item.dateAndTime,
                    style = MaterialTheme.typography.titleLarge
                )
            }
        // Image on the left, details column on the right; when there is no thumbnail the details
        // column starts at the card's left edge.
        Row {
            // The image is drawn only when a thumbnail URL exists; the zoom URL falls back to the
            // thumbnail when imageUrl is null, so an item with only a thumbnail opens that same
            // URL when zoomed.
            if (item.thumbnailUrl != null)
                ItemImage(
                    imgUrl = item.thumbnailUrl!!,
                    zoomImageUrl = item.imageUrl
                        ?: item.thumbnailUrl!!,
                    height = 125.dp,
                    width = 125.dp,
                    vm = vm,
                    interstitialAd = interstitialAd
                )
            // Details column; each block below is independent, so any subset of rocket, launch
            // site, provider, flight number and remarks may appear, in this fixed order.
            Column()
            {
                // The row depends only on the text in second: a flag in first with a blank name
                // still hides the whole row, while a name without a flag shows the label and text
                // with no flag image.
                if (item.rocket.second.isNotBlank()) {
                    // FlowRow lets label, flag and text wrap onto further lines when the column is
                    // too narrow, and centres them on the cross axis so the flag lines up with the
                    // text.
                    FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.Center)
                    {
                        ItemText(
                            text = stringResource(id = R.string.spaceflight_rocket),
                            style = MaterialTheme.typography.titleMedium
                        )
                        if (item.rocket.first != null)
                            FlagImage(item.rocket.first!!)
                        HtmlText(
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 5.dp)
                                .wrapContentWidth()
                                .clickable {
                                    if (!vm.isRateVisible())
                                        interstitialAd.value?.show(context as Activity)
                                },
                            text = item.rocket.second,
                            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // Launch site uses the same flag-and-text pattern and the same ad gating as the
                // rocket row; only the label resource and the pair read differ.
                if (item.launchSite.second.isNotBlank()) {
                    FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.Center)
                    {
                        ItemText(
                            text = stringResource(id = R.string.spaceflight_launch_site),
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The flag is optional here too; a null first skips FlagImage, so the text
                        // moves up against the label.
                        if (item.launchSite.first != null)
                            FlagImage(item.launchSite.first!!)
                        HtmlText(
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 5.dp)
                                .wrapContentWidth()
                                .clickable {
                                    if (!vm.isRateVisible())
                                        interstitialAd.value?.show(context as Activity)
                                },
                            text = item.launchSite.second,
                            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }

                // Launch service provider row, built the same way as the two rows above it.
                if (item.launchServiceProvider.second.isNotBlank()) {
                    FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.Center)
                    {
                        ItemText(
                            text = stringResource(id = R.string.spaceflight_lsp),
                            style = MaterialTheme.typography.titleMedium
                        )
                        if (item.launchServiceProvider.first != null)
                            FlagImage(item.launchServiceProvider.first!!)
                        HtmlText(
                            modifier = Modifier
                                .padding(horizontal = 6.dp, vertical = 5.dp)
                                .wrapContentWidth()
                                .clickable {
                                    // Same gate as the other rows: ad only when no rate prompt is
                                    // shown and an ad has been loaded into the LiveData.
                                    if (!vm.isRateVisible())
                                        interstitialAd.value?.show(context as Activity)
                                },
                            text = item.launchServiceProvider.second,
                            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // Flight number is plain text: no flag, no HTML parsing and no click handler, so
                // tapping it never shows an ad.
                if (item.flightNumber.isNotBlank()) {
                    FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.Center)
                    {
                        ItemText(
                            text = stringResource(id = R.string.spaceflight_flight_number),
                            style = MaterialTheme.typography.titleMedium
                        )
                        ItemText(
                            text = item.flightNumber,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
                // Remarks fill the column width with justified text and only horizontal padding;
                // no style is passed, so HtmlText's own default style applies.
                if (item.remarks.isNotBlank())
                    FlowRow(crossAxisAlignment = FlowCrossAxisAlignment.Center)
                    {
                        ItemText(
                            text = stringResource(id = R.string.spaceflight_remarks),
                            style = MaterialTheme.typography.titleMedium
                        )
                        // Because this HtmlText fills the width, the whole remarks area, not just
                        // the words, is the tap target for the ad.
                        HtmlText(
                            modifier = Modifier
                                .padding(horizontal = 6.dp)
                                .fillMaxWidth()
                                .clickable {
                                    if (!vm.isRateVisible())
                                        interstitialAd.value?.show(context as Activity)
                                },
                            text = item.remarks,
                            urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                            textAlign = TextAlign.Justify
                        )
                    }
            }
        }
        // Called unconditionally; payloads itself renders nothing for an empty list, so events
        // without payloads get no header.
        payloads(item.payloadList,vm,interstitialAd)
    }
}

/**
 * Draws a tappable "payload" header with a rotating arrow and, when expanded, a numbered list of
 * payload details; expanded is local remembered state, so it starts collapsed and is reset
 * whenever this card leaves composition, for example when a lazy list disposes it while scrolling.
 */
@Composable
private fun payloads(list: List<WikiSpaceflightPayloads>, vm: MainScreenViewModel, interstitialAd: LiveData<InterstitialAd>) {
    // Captured in composition for the same reason as in SpaceflightItem: the click lambdas below
    // need an Activity to show the ad.
    val context: Context = LocalContext.current
    // remember and the animation state are set up before the empty-list check, so they exist even
    // when nothing is drawn.
    var expanded by remember { mutableStateOf(false) }
    // The target flips between 0 and 180 degrees; the arrow turns while expanded changes, pointing
    // down when collapsed and up when open.
    val angle: Float by animateFloatAsState(
        targetValue = if (expanded) 180F else 0F
    )
    // With an empty list neither the header nor the list is emitted, so there is nothing to tap
    // and expanded stays false.
    if (list.isNotEmpty()) {
        // The whole full-width header row is the toggle target; each tap inverts expanded, which
        // drives both the arrow angle and the visibility below.
        Row(
            modifier = Modifier
                .padding(horizontal = 2.dp, vertical = 5.dp)
                .fillMaxWidth()
                .clickable { expanded = !expanded },
            horizontalArrangement = Arrangement.Center
        ) {
            ItemText(
                text = stringResource(id = R.string.spaceflight_payload),
                style = MaterialTheme.typography.titleMedium
            )
            Icon(
                Icons.Default.ArrowDropDown,
                contentDescription = "",
                modifier = Modifier
                    .rotate(angle)
                    .size(35.dp)
            )
        }
        // Animates the list in and out instead of removing it abruptly; its content is only
        // composed while visible or during the exit animation.
        AnimatedVisibility(visible = expanded) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // Numbering is one-based: the payload at index 0 is labelled "1.", index 1 "2.",
                // and so on in list order.
                list.forEachIndexed { index, payload ->
                    Row(
                        verticalAlignment = Alignment.Top
                    )
                    {
                        // Row aligns to the top so the number stays beside the first detail line
                        // even when the details column grows tall.
                        ItemText(
                            text = "${index + 1}.",
                            style = MaterialTheme.typography.labelLarge
                        )
                        Column() {
                            // The name row follows the same pair rule as the card's rocket row:
                            // hidden when the name text is blank, flag drawn only when first is
                            // not null.
                            if (payload.payloadFlagAndName.second.isNotBlank()) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    ItemText(
                                        text = stringResource(id = R.string.spaceflight_payload_name),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                    if(payload.payloadFlagAndName.first!=null)
                                        FlagImage(payload.payloadFlagAndName.first!!)
                                    HtmlText(
                                        modifier = Modifier
                                            .padding(horizontal = 3.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                if (!vm.isRateVisible())
                                                    interstitialAd.value?.show(context as Activity)
                                            },
                                        text = payload.payloadFlagAndName.second,
                                        urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                                        textAlign = TextAlign.Justify
                                    )
                                }
                            }
                            // Operator, orbit, function, decay and outcome are plain strings
                            // without flags; each row appears only when its text is not blank, so
                            // a payload may show anything from none to all of them.
                            if (payload.operator.isNotBlank()) {
                                Row() {
                                    ItemText(
                                        text = stringResource(id = R.string.spaceflight_payload_operator),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                    HtmlText(
                                        modifier = Modifier
                                            .padding(horizontal = 3.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                if (!vm.isRateVisible())
                                                    interstitialAd.value?.show(context as Activity)
                                            },
                                        text = payload.operator,
                                        urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                                        textAlign = TextAlign.Justify
                                    )
                                }
                            }
                            // Orbit row, same pattern as operator: small label style, justified
                            // full-width text.
                            if (payload.orbit.isNotBlank()) {
                                Row() {
                                    ItemText(
                                        text = stringResource(id = R.string.spaceflight_payload_orbit),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                    HtmlText(
                                        modifier = Modifier
                                            .padding(horizontal = 3.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                if (!vm.isRateVisible())
                                                    interstitialAd.value?.show(context as Activity)
                                            },
                                        text = payload.orbit,
                                        urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                                        textAlign = TextAlign.Justify
                                    )
                                }
                            }
                            // Function row, shown only for non-blank text.
                            if (payload.function.isNotBlank()) {
                                Row() {
                                    ItemText(
                                        text = stringResource(id = R.string.spaceflight_payload_function),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                    HtmlText(
                                        modifier = Modifier
                                            .padding(horizontal = 3.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                if (!vm.isRateVisible())
                                                    interstitialAd.value?.show(context as Activity)
                                            },
                                        text = payload.function,
                                        urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                                        textAlign = TextAlign.Justify
                                    )
                                }
                            }
                            // Decay row, shown only for non-blank text.
                            if (payload.decay.isNotBlank()) {
                                Row() {
                                    ItemText(
                                        text = stringResource(id = R.string.spaceflight_payload_decay),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                    HtmlText(
                                        modifier = Modifier
                                            .padding(horizontal = 3.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                if (!vm.isRateVisible())
                                                    interstitialAd.value?.show(context as Activity)
                                            },
                                        text = payload.decay,
                                        urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                                        textAlign = TextAlign.Justify
                                    )
                                }
                            }
                            // Outcome row, the last detail for each payload; after it the loop
                            // moves to the next payload's numbered row.
                            if (payload.outcome.isNotBlank()) {
                                Row() {
                                    ItemText(
                                        text = stringResource(id = R.string.spaceflight_payload_outcome),
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                    HtmlText(
                                        modifier = Modifier
                                            .padding(horizontal = 3.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                if (!vm.isRateVisible())
                                                    interstitialAd.value?.show(context as Activity)
                                            },
                                        text = payload.outcome,
                                        urlSpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                                        textAlign = TextAlign.Justify
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
