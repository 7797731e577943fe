package app.mainscreen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.launch
import pl.bravenor.data.model.datatype.ArticleSection
import pl.bravenor.data.model.datatype.CategorySingleMember
import pl.bravenor.data.model.datatype.DataTypeModel
import pl.bravenor.data.model.datatype.DeepSpaceRendezvousEvent
import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import torveria.ArticleItem
import torveria.AstroEventItem
import torveria.SpaceflightItem
import torveria.DeepSpaceRendezvousItem
import torveria.CategorySingleMemberItem
import torveria.SectionHeader
import dradetec.AppTopBar
import dradetec.FullScreenZoomableImage
import dradetec.NoInternetConnectionDialog
import dradetec.DatePickerDialog
import dradetec.DialogProgressBar
import dradetec.NativeAdItem
import utils.createNativeAdView
import utils.isNetworkAvailable
import utils.requestReview

@Composable
private fun ItemFactory(
    item: DataTypeModel,
    viewModel: MainScreenViewModel,
    interstitialAd: LiveData<InterstitialAd>
) {
    // Item types not listed here render nothing.
    when (item) {
        is ArticleSection ->
            ArticleItem(item, viewModel, interstitialAd)

        is CategorySingleMember ->
            CategorySingleMemberItem(item, viewModel, interstitialAd)

        is FirestoreSpaceEvent ->
            AstroEventItem(item, viewModel, interstitialAd)

        is DeepSpaceRendezvousEvent ->
            DeepSpaceRendezvousItem(item, viewModel, interstitialAd)

        is WikiSpaceFlightEvent ->
            SpaceflightItem(item, viewModel, interstitialAd)
    }
}

@Composable
fun MainScreenContent(
    initialPage: Int?,
    nc: NavHostController,
    interstitialAd: LiveData<InterstitialAd>,
    vm: MainScreenViewModel,
) {
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    val sheetColor = MaterialTheme.colorScheme.surface
    var selectedTabIndex by remember { mutableStateOf(0) }
    var reloads by remember { mutableStateOf(0) }
    val fifthAdIndex = 5
    val pagerState = rememberLazyListState()

    val isConsent = vm.isConsentGiven()
    val articles = vm.getArticles()

    // Preload native ads
    val nativeAds = mutableListOf<Pair<NativeAdView, LiveData<Boolean>>>().apply {
        // The fifthAdIndex value (5) is used here as the number of ad views to preload. The list
        // is never empty, so random() cannot throw.
        repeat(fifthAdIndex) {
            add(createNativeAdView(context))
        }
    }

    Scaffold(
        topBar = {
            AppTopBar(
                nc = nc,
                vm = vm,
                interstitialAd = interstitialAd,
                resetListPosition = { scroll ->
                    if (scroll) {
                        // An animated scroll needs the UI frame clock, which AndroidUiDispatcher.Main holds.
                        vm.viewModelScope.launch(AndroidUiDispatcher.Main) {
                            pagerState.animateScrollToItem(0)
                        }
                    }
                }
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(MaterialTheme.colorScheme.surface),
                state = pagerState,
                verticalArrangement = Arrangement.Top
            ) {
                // While articles is empty, a progress bar stands in for the header, and
                // itemsIndexed adds no rows.
                if (articles.isNotEmpty()) {
                    item {
                        // The header array must hold an entry for every selectedMonth value
                        // (0..7), or this indexing throws.
                        SectionHeader(stringArrayResource(R.array.tabs_headers)[vm.selectedMonth])
                    }
                } else {
                    item {
                        DialogProgressBar(vm.isLoading) { reloads++ }
                    }
                }
                itemsIndexed(articles) { index, item ->
                    // A native ad goes before item 2 and before every 14th item
                    if ((index == 2 || index % 14 == 0) && index != 0 && !vm.areAdsDisabled()) {
                        // For 30 articles, ads appear before indices 2, 14 and 28. Index 0 is
                        // excluded even though 0 % 14 == 0. Each slot draws one of the preloaded
                        // views at random, so the same view can back more than one slot.
                        NativeAdItem(nativeAds.random())
                    }
                    ItemFactory(item, vm, interstitialAd)
                }
            }

            // --- Ask for rating ---

            if (vm.shouldAskForRating()) {
                // Throws if the composition context is not an Activity.
                val activity = context as Activity
                requestReview(activity)
                vm.markFirstLaunchDone()
            }
        }
    )

    // Drawn over the list while an image is open
    FullScreenZoomableImage(vm)

    // This selectedMonth-to-fetch mapping is repeated in the dialog below and in the effect at the
    // end, so keep all three in sync. Values outside 0..7 fetch nothing.
    DatePickerDialog(vm.datePickerState()) { confirmed ->
        if (confirmed) {
            when (vm.selectedMonth) {
                0 -> vm.fetchSpaceflights()
                1 -> vm.fetchSpaceflightsForSelectedMonth()
                2 -> vm.fetchSpaceEvents()
                3 -> {
                    vm.fetchNearEarthObjectsOfTheYear()
                }
                4 -> vm.fetchComets()
                5 -> vm.fetchDeepSpaceRendezvous()
                6 -> vm.fetchExoplanetsDiscoveries()
                7 -> vm.fetchObjectsDiscoveriesOfTheYear()
            }
        }
    }

    // The dialog is shown while selectedTabIndex is 1. A callback index of 0 or 2 retries the
    // fetch for the current section.
    NoInternetConnectionDialog(selectedTabIndex == 1) { index ->
        selectedTabIndex = index
        if (index == 0 || index == 2) {
            when (vm.selectedMonth) {
                0 -> vm.fetchSpaceflights()
                1 -> vm.fetchSpaceflightsForSelectedMonth()
                2 -> vm.fetchSpaceEvents()
                3 -> {
                    vm.fetchNearEarthObjectsOfTheYear()
                }
                4 -> vm.fetchComets()
                5 -> vm.fetchDeepSpaceRendezvous()
                6 -> vm.fetchExoplanetsDiscoveries()
                7 -> vm.fetchObjectsDiscoveriesOfTheYear()
            }
        }
    }

    // Apply the initially requested section once
    LaunchedEffect(Unit) {
        // Runs once while this composable stays in composition. A null initialPage keeps the
        // current selection.
        if (initialPage != null) {
            vm.selectedMonth = initialPage
        }
    }
    // Reruns whenever selectedMonth changes or the loading dialog asks for a reload. Without
    // network, no fetch is made and the no-connection dialog is shown instead.
    LaunchedEffect(vm.selectedMonth, reloads) {
        vm.updateFlags()
        if (context.isNetworkAvailable()) {
            when (vm.selectedMonth) {
                0 -> {
                    vm.fetchSpaceflights()
                }
                1 -> {
                    vm.fetchSpaceflightsForSelectedMonth()
                }
                2 -> {vm.fetchSpaceEvents()}
                3 -> {vm.fetchNearEarthObjectsOfTheYear()}
                4 -> {vm.fetchComets()}
                5 -> {vm.fetchDeepSpaceRendezvous()}
                6 -> {vm.fetchExoplanetsDiscoveries()}
                7 -> {vm.fetchObjectsDiscoveriesOfTheYear()}
            }
        } else {
            selectedTabIndex = 1
        }
    }

    // Runs after every successful recomposition. The bars use dark icons only when consent is not
    // given.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = sheetColor,
            darkIcons = !isConsent
        )
    }
}
