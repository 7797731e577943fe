/*
 * Draws the main screen's header. It has three parts: a row with a date button, the current date
 * label and an overflow menu, then a scrollable tab strip, then a date picker dialog. Tapping the
 * date icon or label toggles the picker, and a picked date is stored in the view model before the
 * selected tab's data is reloaded. While the rating prompt is not visible, the date toggles and
 * each tab click first show the interstitial ad if one is loaded. The overflow menu switches dark
 * mode, opens rating, opens the ad-free purchase dialog and navigates to the splash route.
 */
package dradetec

import android.app.Activity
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
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.navigation.NavHostController
import apprating.AppRater
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel

/**
 * Composes the header for the given view model; resetListPosition is called with true after each
 * tab click, so the caller can bring its list back to the start.
 */
@Composable
fun AppTopBar(nc: NavHostController, vm: MainScreenViewModel, interstitialAd: LiveData<InterstitialAd>, resetListPosition: (Boolean) -> Unit) {
    val context = LocalContext.current
    val optionsIconSize = 35.dp
    // Both flags use remember, so they survive recomposition but are lost on configuration change.
    val dropdownState = remember { mutableStateOf(false) }
    val datePickerVisible = remember { mutableStateOf(false) }
    // Read once per composition, so the click lambdas below use the value from the last
    // recomposition, not one fetched at click time.
    val isRateVisible = vm.isRateVisible()
    val selectedTab = vm.selectedTab
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 1.dp, vertical = 2.dp)
                .background(MaterialTheme.colorScheme.primaryContainer),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(
                onClick = {
                    if (!isRateVisible) {
                        // The cast throws ClassCastException unless LocalContext is an Activity.
                        // If no ad has loaded yet, the safe call skips the ad and the picker still
                        // toggles.
                        interstitialAd.value?.show(context as Activity)
                    }
                    datePickerVisible.value = !datePickerVisible.value
                },
                modifier = Modifier.size(optionsIconSize)
            ) {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            }
            // Same behaviour as the date icon, so the label text is a second tap target for the
            // picker and the ad.
            Text(
                text = vm.currentDateLabel,
                modifier = Modifier.clickable {
                    if (!isRateVisible) {
                        interstitialAd.value?.show(context as Activity)
                    }
                    datePickerVisible.value = !datePickerVisible.value
                },
                style = MaterialTheme.typography.titleLarge
            )
            // The Box holds both the menu button and the DropdownMenu, so the menu is anchored to
            // that button at the end of the row.
            Box(modifier = Modifier.wrapContentWidth(Alignment.End)) {
                IconButton(
                    onClick = { dropdownState.value = !dropdownState.value },
                    modifier = Modifier.size(optionsIconSize)
                ) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                // The menu is shown while dropdownState is true. onDismissRequest, for an outside
                // tap or back press, sets it false, and the more-options button toggles it.
                DropdownMenu(
                    expanded = dropdownState.value,
                    onDismissRequest = { dropdownState.value = false },
                    modifier = Modifier.clickable {
                        dropdownState.value = !dropdownState.value
                    }) {
                    OptionsMenu(nc, vm)
                }
            }
        }
        // The strip highlights the index held in vm.selectedTab when this composable was last
        // composed.
        ScrollableTabRow(
            selectedTabIndex = selectedTab,
            containerColor = MaterialTheme.colorScheme.surface,
            edgePadding = 5.dp
        ) {
            val tabMenuNames = stringArrayResource(R.array.tabs_names)
            // The tab index is the position in tabs_names, and it is the value stored as the
            // selected tab.
            tabMenuNames.forEachIndexed { index, text ->
                Tab(selected = selectedTab == index, onClick = {
                    vm.selectedTab = index
                    if(!isRateVisible) {
                        // The new index is written to the view model before the ad is shown and
                        // the list is reset, so the selection holds even when no ad is loaded.
                        interstitialAd.value?.show(context as Activity)
                    }
                    resetListPosition.invoke(true)
                }, text = {
                    Text(text = text, style = MaterialTheme.typography.labelLarge)
                },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        // Only the tab now selected is refreshed after the date changes. Tabs 0 to 7 each map to
        // one refresh call, and any other index refreshes nothing.
        DatePickerDialog(onDateChanged = {
            vm.selectDate(it.second, it.first)
            when(vm.selectedTab) {
                // The pair from the dialog is passed to selectDate with its second component
                // first. With tab 0 selected, the article is reloaded with forceReload set to
                // true.
                0 -> vm.loadRandomAstroArticle(forceReload = true)
                1 -> vm.fetchSpaceflightsForSelectedMonth()
                2 -> vm.fetchSpaceEvents()
                3 -> vm.fetchNearEarthObjectsOfTheYear()
                4 -> vm.fetchComets()
                5 -> vm.fetchDeepSpaceRendezvous()
                6 -> vm.fetchExoplanetsDiscoveries()
                7 -> vm.fetchObjectsDiscoveriesOfTheYear()
            }}, visible = datePickerVisible.value, onVisibleChanged = { datePickerVisible.value = it })
    }
}

/**
 * Builds the content of the overflow menu as four clickable rows. The ad-free dialog is placed
 * beside them because its visibility is local state owned here.
 */
@Composable
private fun OptionsMenu(nc: NavHostController,vm: MainScreenViewModel) {
    val context = LocalContext.current
    val optionsIconSize = 35.dp
    val adsFreeDialogVisible = remember { mutableStateOf(false) }
    // Read once per composition. The click below writes the negation, so a dark setting turns
    // light and a light one turns dark.
    val isDarkModeOn = vm.isDarkModeOn()
    Column {
        Row(modifier = Modifier
            .clickable {
                vm.setDarkModeAndRefresh(!isDarkModeOn)
            }
            .padding(vertical = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(id = R.drawable.moon), contentDescription = null, modifier = Modifier.size(optionsIconSize), tint = MaterialTheme.colorScheme.onSurface)
            Text(text = stringResource(id = R.string.dark_mode_title), style = MaterialTheme.typography.titleSmall)
            // onCheckedChange is null, so the checkbox only mirrors isDarkModeOn. Toggling happens
            // through the row's click.
            Checkbox(checked = isDarkModeOn, onCheckedChange = null, modifier = Modifier.padding(start = 2.dp))
        }
        Row(modifier = Modifier
            .clickable {
                // Needs the same Activity context as the ad calls in AppTopBar, or the cast
                // throws.
                AppRater.rate(context as Activity)
            }
            .padding(vertical = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(optionsIconSize), tint = MaterialTheme.colorScheme.onSurface)
            Text(text = stringResource(id = R.string.rate_app_title), style = MaterialTheme.typography.titleSmall)
        }
        Row(modifier = Modifier.clickable {
            adsFreeDialogVisible.value = true
        }.padding(vertical = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.ShoppingCart, contentDescription = null, modifier = Modifier.size(optionsIconSize), tint = MaterialTheme.colorScheme.onSurface)
            Text(text = stringResource(id = R.string.ads_free_title), style = MaterialTheme.typography.titleSmall)
        }
        Row(modifier = Modifier.clickable {
            // The About row reuses the splash route, not a separate screen.
            nc.navigate("splash")
        }.padding(vertical = 2.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(optionsIconSize), tint = MaterialTheme.colorScheme.onSurface)
            Text(text = stringResource(id = R.string.about), style = MaterialTheme.typography.titleSmall)
        }
    }
    // The dialog is composed on every pass, and the flag only chooses whether it shows. onDismiss
    // stores whatever value the dialog reports, so the dialog decides the next visibility itself.
    AdsFreePurchaseInfoDialog(adsFreeDialogVisible.value, vm, onDismiss = { visible ->
        adsFreeDialogVisible.value = visible
    })
}
