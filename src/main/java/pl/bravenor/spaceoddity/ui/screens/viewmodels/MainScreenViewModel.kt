/*
 * Holds the main screen's UI state and loads each tab's content into one shared observable list.
 * Every fetch method launches a coroutine on the IO dispatcher, reads the month or year from
 * dateFactory, asks ContentRepository for the data, and makes one page-image request per item to
 * fill image and thumbnail URLs. It then replaces the list contents and turns loading off. Page
 * HTML goes through the ContentManipulator methods this class implements. Dark mode, launch and
 * rating flags are read from and written to PreferencesHandler, and the billing connection is
 * closed in onCleared.
 */
package pl.bravenor.spaceoddity.ui.screens.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.PreferencesHandler
import app.repository.ContentRepository
import app.util.DateFactory
import app.wiki.content.ContentManipulator
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import pl.bravenor.data.model.datatype.ArticleSection
import pl.bravenor.data.model.datatype.CategorySingleMember
import pl.bravenor.data.model.datatype.DataTypeModel
import pl.bravenor.data.model.datatype.DeepSpaceRendezvousEvent
import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent
import pl.bravenor.data.model.wikisinglepage.WikiSinglePageResult

class MainScreenViewModel(
    private val billingManager: BillingManager,
    private val contentRepository: ContentRepository,
    private val dateFactory: DateFactory,
    private val sharedPreferencesHandler: PreferencesHandler
) : ViewModel(), ContentManipulator {

    /**
     * Every fetch writes to this one list by clearing and refilling it while holding its lock, so
     * whichever fetch finishes last decides what is shown.
     */
    private val articles = mutableStateListOf<DataTypeModel>()
    /**
     * Returns the live state list itself, so composables reading it recompose when a fetch refills
     * it.
     */
    fun getArticles() = articles

    // Backing states
    private val _darkModeOn = mutableStateOf(sharedPreferencesHandler.getDarkModeOn())
    /**
     * Each backing field is Compose state, so writes from the IO coroutines below are seen by the
     * UI readers of the matching getters.
     */
    private val _firstLaunch = mutableStateOf(true)
    private val _rateVisible = mutableStateOf(true)
    private val _loading = mutableStateOf(true)
    /**
     * Index of the selected tab, starting at the first tab; the public selectedTab property reads
     * and writes it.
     */
    private val _selectedTab = mutableStateOf(0)
    private val _zoomOverlayVisible = mutableStateOf(false)
    // Whether the main screen's own date dialog is shown.
    private val _datePickerVisible = mutableStateOf(false)

    // Observable state
    val isFirstLaunch: Boolean get() = _firstLaunch.value
    fun isDarkModeOn(): Boolean = _darkModeOn.value
    val isLoading: Boolean get() = _loading.value
    fun isZoomOverlayVisible(): Boolean = _zoomOverlayVisible.value
    fun isRateVisible(): Boolean = _rateVisible.value
    var selectedTab: Int get() = _selectedTab.value
        set(value) {
            _selectedTab.value = value
        }

    /**
     * Read from dateFactory on every access, so it follows selectDate.
     */
    val currentDateLabel: String
        get() = "${dateFactory.getMonth()} ${dateFactory.getYear()}"

    /**
     * Picks the first section whose heading matches "Deep-space rendezvous" and parses its text.
     * It yields null when the page result is null, no heading matches, or the matching section has
     * no text.
     */
    private fun getDeepSpaceSection(result: WikiSinglePageResult?): List<DeepSpaceRendezvousEvent>? =
        result
            ?.remaining
            ?.sections
            ?.find { it.line?.contains("Deep-space rendezvous".toRegex()) == true }
            ?.text
            ?.let(::parseDeepSpaceRendezvous)

    /**
     * Builds the article as a lead section followed by one section per remaining page section.
     * Returns null only when the page result is null. Otherwise it returns a list, possibly empty,
     * and the caller then replaces the shown content with it.
     */
    private suspend fun prepareRandomAstroArticle(result: WikiSinglePageResult?): List<ArticleSection>? {
        result ?: return null
        val articleList = mutableListOf<ArticleSection>()

        // Requires the lead to have at least one section and that section to have non-null text.
        // Otherwise the index or the !! throws inside the caller's coroutine.
        val leadArticleSection = getArticleSection(
            html = result.lead.sections[0].text!!,
            imageUrl = result.lead.image?.urls?.large
        )

        leadArticleSection?.let {
            articleList.add(leadArticleSection)
        }

        result.remaining.sections
            .forEach { section ->
                val text = section.text ?: return@forEach
                val line = section.line ?: return@forEach
                getArticleSection(text, buildArticleHeading(line))
                    ?.let(articleList::add)
            }

        return articleList
    }

    /**
     * Same lookup as the deep-space one, for the "Orbital launches" heading. The parser also
     * receives the month currently selected in dateFactory.
     */
    private fun getOrbitalLaunchesSection(result: WikiSinglePageResult?): List<WikiSpaceFlightEvent>? =
        result?.remaining
            ?.sections
            ?.find { it.line?.contains("Orbital launches".toRegex()) == true }
            ?.text
            ?.let { parseOrbitalLaunches(it, dateFactory.getMonth()) }

    // Private setters
    private fun setDarkModeOn(value: Boolean) {
        // Only setDarkModeAndRefresh calls this, after writing the preference, so the state
        // mirrors the stored value.
        _darkModeOn.value = value
    }

    private fun setLoading(value: Boolean) {
        _loading.value = value
    }

    private fun setRateVisible(value: Boolean) {
        _rateVisible.value = value
    }
    private fun setFirstLaunch(value: Boolean) {
        _firstLaunch.value = value
    }

    // Public setters
    fun setZoomOverlayVisible(value: Boolean) {
        _zoomOverlayVisible.value = value
    }

    /**
     * Exposes the mutable state object itself, so the screen can both read the dialog flag and set
     * it.
     */
    fun datePickerState() = _datePickerVisible

    /**
     * A plain field, not Compose state, so changing it alone triggers no recomposition. Showing
     * the zoomed image relies on setZoomOverlayVisible.
     */
    private var zoomImageUrl: String = ""
    fun getZoomImageUrl() = zoomImageUrl
    fun setZoomImageUrl(value: String) { zoomImageUrl = value }

    // Guards against concurrent random article fetches.
    private val fetchMutex = Mutex()

    /**
     * Category members whose title contains "list" in any case are dropped, so titles such as
     * "List of …" never become cards.
     */
    fun fetchNearEarthObjectsOfTheYear() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // A null repository result ends the coroutine here, and the shown list is left as it
            // was.
            val nearEarthObjects = contentRepository.getNearEarthObjectsOfTheYear(dateFactory.getYear())
                ?: return@launch
            nearEarthObjects.query
                ?.categorymembers
                ?.map { member ->
                    member.title
                }
                ?.filter { !it.contains("list", ignoreCase = true) }
                ?.map { title ->
                    val imageData = contentRepository.getWikiPageImage(title, 700)
                    // One image request runs per title, one after another, so the load time grows
                    // with the member count. Both URLs come from the first page entry of the same
                    // response.
                    CategorySingleMember(
                        title = title,
                        pageUrl = "https://en.m.wikipedia.org/wiki/$title",
                        imageUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.original?.source,
                        thumbnailUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    )
                }
                ?.let { objects ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(objects)
                    }
                    // Also skipped when query or categorymembers is null, because the whole chain
                    // then yields null and let never runs.
                    setLoading(false)
                }
        }
    }

    /**
     * Same pipeline as the near-earth fetch, but without the "list" title filter.
     */
    fun fetchObjectsDiscoveriesOfTheYear() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val objectsOfTheYear = contentRepository.getObjectsOfTheYear(dateFactory.getYear())
                ?: return@launch
            objectsOfTheYear.query
                ?.categorymembers
                ?.map { member -> member.title }
                ?.map { title ->
                    val imageData = contentRepository.getWikiPageImage(title, 700)
                    CategorySingleMember(
                        title = title,
                        pageUrl = "https://en.m.wikipedia.org/wiki/$title",
                        imageUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.original?.source,
                        thumbnailUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    )
                }
                ?.let { objects ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(objects)
                    }
                    setLoading(false)
                }
        }
    }

    /**
     * Skips the call while another random-article fetch holds the mutex, unless forceReload is
     * set. A forced call queues on the same mutex instead of running alongside the current fetch.
     */
    fun loadRandomAstroArticle(forceReload: Boolean = false) {
        // Detect active request
        if (fetchMutex.isLocked && !forceReload) return

        // Forty seconds. The limit covers time spent waiting for the mutex too. For example, a
        // forced reload queued behind a fetch that holds the lock for 30 s has only 10 s left for
        // its own work.
        val timeout = Duration.parse("40s")

        // When the fetch doesn't finish within the timeout, it gets cancelled with
        // TimeoutCancellationException.
        viewModelScope.launch(Dispatchers.IO) {
            // TimeoutCancellationException is a CancellationException, so launch treats the expiry
            // as cancellation, and withLock releases the mutex on the way out.
            withTimeout(timeout) {
                fetchMutex.withLock {
                    setLoading(true)
                    // The day-of-year from dateFactory is passed to the repository, which selects
                    // the article.
                    val randomAstroArticle =
                        contentRepository.getRandomAstroArticle(dateFactory.getDayOfYear())
                    val articleSections = prepareRandomAstroArticle(randomAstroArticle)
                    // A null result leaves the previous content in place.
                    if (articleSections != null) {
                        synchronized(articles) {
                            articles.clear()
                            articles.addAll(articleSections)
                        }
                        setLoading(false)
                    }
                }
            }
        }
    }

    /**
     * Events are loaded for the month and year currently selected in dateFactory.
     */
    fun fetchSpaceEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val eventsForSelectedMonth =
                contentRepository.getSpaceEvents(dateFactory.getMonth(), dateFactory.getYear())
                    ?: return@launch

            // Sort events by day number ascending
            eventsForSelectedMonth.sortedWith(compareBy { "^\\d{1,2}".toRegex().find(it.day)?.value?.toInt() })
                .map { event ->
                    val spaceEventDto = FirestoreSpaceEvent()
                    // The image request is made only when splitDescription returns a link. Events
                    // without one keep the default image fields of a fresh FirestoreSpaceEvent.
                    val (title, link) = splitDescription(event.description)
                    spaceEventDto.description = title
                    if (link != null) {
                        val imageData = contentRepository.getWikiPageImage(link, 700)
                        spaceEventDto.imageUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.original?.source
                        spaceEventDto.thumbnailUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    }
                    // Prefixes the month, so a day of "5" is shown as "${month} 5".
                    spaceEventDto.day = "${dateFactory.getMonth()} ${event.day}"
                    spaceEventDto
                }
                .let { events ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(events)
                    }
                    setLoading(false)
                }
        }
    }

    // Fetch launch dates & rockets & description of events from Wikipedia.
    fun fetchSpaceflightsForSelectedMonth() {
        // The whole chain ends early if the page result is null or has no "Orbital launches"
        // section with text.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val launches = getOrbitalLaunchesSection(
                contentRepository.getSpaceflightsForSelectedYear(
                    dateFactory.getMonth(),
                    dateFactory.getYear()
                )
            ) ?: return@launch

            // Get big image url
            launches
                .map { event ->
                    getRocketName(event.rocket.second)?.let { rocketName ->
                        val response = contentRepository.getWikiPageImage(rocketName, 700)
                        // Events are mutated in place. When getRocketName returns null, no request
                        // is made and the event's existing URLs stay as they are.
                        event.imageUrl = response?.query?.pages?.entries?.firstOrNull()?.value?.original?.source
                        event.thumbnailUrl = response?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    }
                    event
                }
                .let { events ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(events)
                    }
                    setLoading(false)
                }
        }
    }

    /**
     * Only changes the date held by dateFactory; content reloads only when one of the fetch
     * methods is called afterwards, since each reads the date when it starts.
     */
    fun selectDate(month: Int, year: Int) {
        dateFactory.selectDate(month, year)
    }

    fun setDarkModeAndRefresh(value: Boolean) {
        sharedPreferencesHandler.setDarkModeOn(value)
        setDarkModeOn(sharedPreferencesHandler.getDarkModeOn())
    }

    // Reads the launch flags from preferences into the observable state.
    fun updateLaunchState() {
        setFirstLaunch(sharedPreferencesHandler.isFirstLaunch())
        // The rating prompt stays visible on a first launch or while the launch count is below 3.
        // For example, count 2 shows it, while count 3 after the first launch hides it.
        setRateVisible(sharedPreferencesHandler.isFirstLaunch() || sharedPreferencesHandler.getLaunchCount() < 3)
    }

    /**
     * True only when the app is not rated yet and the launch count has reached the stored
     * threshold. For example, with threshold 5, count 5 gives true and count 4 gives false.
     */
    fun shouldAskForRating(): Boolean =
        !sharedPreferencesHandler.isRated() &&
            sharedPreferencesHandler.getLaunchCount() >= sharedPreferencesHandler.getRatingThreshold()

    /**
     * Passes through whatever BillingManager.startPurchase returns. Either element may be null, so
     * the caller must check both before starting a billing flow.
     */
    suspend fun queryPurchases(): Pair<BillingFlowParams?, BillingClient?> =
        billingManager.startPurchase()

    override fun onCleared() {
        // Runs when the ViewModel is discarded, so the billing connection lives exactly as long as
        // this screen's ViewModel.
        billingManager.endConnection()
    }

    fun areAdsDisabled() = sharedPreferencesHandler.isAdsDisabled()

    /**
     * Lets the screen show the loading state right away, before a fetch coroutine has started.
     */
    fun setLoadingOn() = setLoading(true)

    fun markFirstLaunchDone() {
        // Only writes the preference. isFirstLaunch changes only after updateLaunchState reads it
        // back.
        sharedPreferencesHandler.setFirstLaunchDone(true)
    }

    /**
     * Same pipeline as the near-earth fetch, keyed by year, and without any title filter.
     */
    fun fetchComets() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val comets = contentRepository.getCometsOfTheYear(dateFactory.getYear())
                ?: return@launch
            comets.query
                ?.categorymembers
                ?.map { member ->
                    member.title
                }
                ?.map { title ->
                    val imageData = contentRepository.getWikiPageImage(title, 700)
                    CategorySingleMember(
                        title = title,
                        pageUrl = "https://en.m.wikipedia.org/wiki/$title",
                        imageUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.original?.source,
                        thumbnailUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    )
                }
                ?.let { objects ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(objects)
                    }
                    setLoading(false)
                }
        }
    }

    /**
     * Mirrors the spaceflight fetch. Each spacecraft name goes through getRocketName, and only
     * events that get a name cause an image request.
     */
    fun fetchDeepSpaceRendezvous() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val rendezvousEvents = getDeepSpaceSection(
                contentRepository.getDeepSpaceRendezvousOfTheYear(dateFactory.getYear())
            ) ?: return@launch

            // Get big image url
            rendezvousEvents
                .map { event ->
                    getRocketName(event.spacecraft)?.let { spacecraftName ->
                        val response = contentRepository.getWikiPageImage(spacecraftName, 700)
                        event.imageUrl = response?.query?.pages?.entries?.firstOrNull()?.value?.original?.source
                        event.thumbnailUrl = response?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    }
                    event
                }
                .let { events ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(events)
                    }
                    setLoading(false)
                }
        }
    }

    /**
     * Same pipeline as the near-earth fetch, including the filter that drops titles containing
     * "list".
     */
    fun fetchExoplanetsDiscoveries() {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val exoplanets = contentRepository.getExoplanetsOfTheYear(dateFactory.getYear())
                ?: return@launch
            exoplanets.query
                ?.categorymembers
                ?.map { member -> member.title }
                ?.filter { !it.contains("list", ignoreCase = true) }
                ?.map { title ->
                    val imageData = contentRepository.getWikiPageImage(title, 700)
                    CategorySingleMember(
                        title = title,
                        pageUrl = "https://en.m.wikipedia.org/wiki/$title",
                        imageUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.original?.source,
                        thumbnailUrl = imageData?.query?.pages?.entries?.firstOrNull()?.value?.thumbnail?.source
                    )
                }
                ?.let { objects ->
                    synchronized(articles) {
                        articles.clear()
                        articles.addAll(objects)
                    }
                    setLoading(false)
                }
        }
    }
}
