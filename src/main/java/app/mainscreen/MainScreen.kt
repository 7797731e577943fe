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
    initialTab: Int?,
    nc: NavHostController,
    interstitialAd: LiveData<InterstitialAd>,
    vm: MainScreenViewModel,
) {
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()
    val sheetColor = MaterialTheme.colorScheme.surface
    var noInternetDialogState by remember { mutableStateOf(0) }
    var reloads by remember { mutableStateOf(0) }
    val preloadedAdCount = 5
    val listState = rememberLazyListState()

    val isDarkModeOn = vm.isDarkModeOn()
    val articles = vm.getArticles()

    // Preload native ads
    val nativeAds = mutableListOf<Pair<NativeAdView, LiveData<Boolean>>>().apply {
        // The list is never empty, so random() cannot throw.
        repeat(preloadedAdCount) {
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
                            listState.animateScrollToItem(0)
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
                state = listState,
                verticalArrangement = Arrangement.Top
            ) {
                // While articles is empty, a progress bar stands in for the header, and
                // itemsIndexed adds no rows.
                if (articles.isNotEmpty()) {
                    item {
                        // The header array must hold an entry for every selectedTab value
                        // (0..7), or this indexing throws.
                        SectionHeader(stringArrayResource(R.array.tabs_headers)[vm.selectedTab])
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

    // This selectedTab-to-fetch mapping is repeated in the dialog below and in the effect at the
    // end, so keep all three in sync. Values outside 0..7 fetch nothing.
    DatePickerDialog(vm.datePickerState()) { confirmed ->
        if (confirmed) {
            when (vm.selectedTab) {
                0 -> vm.loadRandomAstroArticle()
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

    // The dialog is shown while noInternetDialogState is 1. A callback choice of 0 or 2 retries the
    // fetch for the current section.
    NoInternetConnectionDialog(noInternetDialogState == 1) { choice ->
        noInternetDialogState = choice
        if (choice == 0 || choice == 2) {
            when (vm.selectedTab) {
                0 -> vm.loadRandomAstroArticle()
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
        // Runs once while this composable stays in composition. A null initialTab keeps the
        // current selection.
        if (initialTab != null) {
            vm.selectedTab = initialTab
        }
    }
    // Reruns whenever selectedTab changes or the loading dialog asks for a reload. Without
    // network, no fetch is made and the no-connection dialog is shown instead.
    LaunchedEffect(vm.selectedTab, reloads) {
        vm.updateLaunchState()
        if (context.isNetworkAvailable()) {
            when (vm.selectedTab) {
                0 -> {
                    vm.loadRandomAstroArticle()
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
            noInternetDialogState = 1
        }
    }

    // Runs after every successful recomposition. The bars use dark icons only when dark mode is
    // off.
    SideEffect {
        systemUiController.setSystemBarsColor(
            color = sheetColor,
            darkIcons = !isDarkModeOn
        )
    }
}
