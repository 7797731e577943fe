/*
 * Runs each tab's fetch of MainScreenViewModel with real ContentRepository, ContentCache,
 * FirebaseHandling and WikipediaApi objects, with WikiStandIn's URL in the wiki.api.url property,
 * and checks the items that come back. A helper builds a view model for a month and year, starts
 * one fetch and polls getArticles until loading ends or twenty seconds pass. Months are
 * zero-based: 0 is January, 7 August and 9 October, as the asserted dates and label show.
 */
package pl.bravenor.spaceoddity.ui.screens.viewmodels

import api.WikipediaApi
import app.preferences.PreferencesHandler
import app.repository.ContentRepository
import app.util.DateFactory
import billing.BillingManager
import cache.ContentCache
import firebase.FirebaseHandling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.bravenor.data.model.datatype.ArticleSection
import pl.bravenor.data.model.datatype.CategorySingleMember
import pl.bravenor.data.model.datatype.DataTypeModel
import pl.bravenor.data.model.datatype.DeepSpaceRendezvousEvent
import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent
import stubs.wiki.WikiStandIn

/** Each tab's fetch through the view model and ContentRepository against the Wikipedia and Firestore stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MainScreenViewModelTest {

    private lateinit var wiki: WikiStandIn

    @Before
    fun startStandIn() {
        wiki = WikiStandIn.start(0)
        // Set before any test builds its view model and repository.
        System.setProperty("wiki.api.url", wiki.baseUrl())
    }

    @After
    fun stopStandIn() = wiki.stop()

    private fun viewModel(month: Int, year: Int): MainScreenViewModel {
        val context = RuntimeEnvironment.getApplication()
        val repository = ContentRepository(ContentCache(), FirebaseHandling(), WikipediaApi.create())
        return MainScreenViewModel(BillingManager(context), repository, DateFactory(), PreferencesHandler(context))
            .apply { selectDate(month, year) }
    }

    /**
     * Polls every 50 ms on the test thread until the condition holds for a copy of the list (by
     * default until isLoading is false) or 20 seconds pass. It returns the list either way, so a
     * timeout shows as a failed assertion rather than an exception.
     */
    private fun MainScreenViewModel.items(until: (List<DataTypeModel>) -> Boolean = { !isLoading }): List<DataTypeModel> {
        val end = System.currentTimeMillis() + 20_000
        // toList takes a snapshot, so the condition never sees the list change under it.
        while (!until(getArticles().toList()) && System.currentTimeMillis() < end) Thread.sleep(50)
        return getArticles().toList()
    }

    private fun fetched(month: Int, year: Int, fetch: MainScreenViewModel.() -> Unit): List<DataTypeModel> =
        viewModel(month, year).apply(fetch).items()

    /**
     * Casts every item, so any item of another type fails the test with a ClassCastException.
     */
    private fun titles(items: List<DataTypeModel>) = items.map { (it as CategorySingleMember).title }

    @Test
    fun astronomyArticle() {
        // Sections of one article; the first, whose title is null, carries the article image.
        val sections = fetched(0, 2024) { loadRandomAstroArticle() }.map { it as ArticleSection }
        assertTrue(sections.first().sectionImageUrl!!.endsWith(".png"))
        // One of the astronomy list's articles, its reference-type sections left out.
        assertTrue(sections.map { it.sectionTitle }.toString(), sections.map { it.sectionTitle } in listOf(
            listOf(null, "Formation", "Supermassive black holes", "Observation"),
            listOf(null, "Orbits", "Structure"),
            listOf(null, "Detection", "Habitability"),
            listOf(null, "Types", "Star formation")
        ))
    }

    @Test
    fun orbitalLaunchesOfTheMonthAndANewDate() {
        // One view model serves two months, to check that a new date replaces the earlier
        // launches.
        val vm = viewModel(0, 2024).apply { fetchSpaceflightsForSelectedMonth() }
        val launches = vm.items().map { it as WikiSpaceFlightEvent }
        assertEquals(listOf("3 January 23:44", "17 January 09:27"), launches.map { it.dateAndTime })
        // The first launch has two payloads and the second one.
        assertEquals(listOf(2, 1), launches.map { it.payloadList.size })
        assertEquals("Spire Global", launches[1].payloadList[0].operator)
        assertTrue(launches[1].imageUrl!!.endsWith("/images/rocket.png"))
        // rocket pairs a flag image URL, first, with the rocket's text, second.
        assertTrue(launches[0].rocket.first!!.endsWith("flag-us.png"))

        vm.selectDate(9, 2024)
        vm.fetchSpaceflightsForSelectedMonth()
        // Waiting on isLoading alone could return the January list still held from before, so this
        // waits until an October launch comes first.
        val october = vm.items { (it.firstOrNull() as? WikiSpaceFlightEvent)?.dateAndTime?.contains("October") == true }
        assertEquals(listOf("4 October 10:25", "14 October 16:06"), october.map { (it as WikiSpaceFlightEvent).dateAndTime })
        // The label follows the selected date: month 9 of 2024 reads October 2024.
        assertEquals("October 2024", vm.currentDateLabel)
    }

    @Test
    fun spaceEventsInDayOrder() {
        val events = fetched(7, 2024) { fetchSpaceEvents() }.map { it as FirestoreSpaceEvent }
        // Days come in calendar order: 3, 12, then 19.
        assertEquals(listOf("August 3", "August 12", "August 19"), events.map { it.day })
        assertTrue(events[1].description.contains("Perseids"))
        assertTrue(events[1].imageUrl!!.endsWith("/images/star.png"))
    }

    @Test
    fun nearEarthObjectsWithoutLists() {
        val objects = fetched(0, 2023) { fetchNearEarthObjectsOfTheYear() }
        assertEquals(listOf("2023 BU", "2023 DW"), titles(objects))
        assertTrue((objects[0] as CategorySingleMember).imageUrl!!.endsWith("/images/asteroid.png"))
    }

    @Test
    fun comets() {
        val comets = fetched(0, 2024) { fetchComets() }.map { it as CategorySingleMember }
        assertEquals(listOf("13P/Olbers", "C/2021 S3 (PanSTARRS)", "C/2024 G3 (ATLAS)"), comets.map { it.title })
        // The page URL keeps the slash in 13P/Olbers unescaped.
        assertEquals("https://en.m.wikipedia.org/wiki/13P/Olbers", comets[0].pageUrl)
        // Only the middle comet lacks an image, and its imageUrl is null rather than empty.
        assertEquals(listOf(true, false, true), comets.map { it.imageUrl != null })
    }

    @Test
    fun deepSpaceRendezvous() {
        val events = fetched(0, 2024) { fetchDeepSpaceRendezvous() }.map { it as DeepSpaceRendezvousEvent }
        // Five rendezvous dates in order; the first is a flyby of Io.
        assertEquals(listOf("3 February", "22 February", "1 June", "19 August", "4 September"), events.map { it.date })
        assertEquals("Flyby of Io", events[0].event)
        assertTrue(events[0].imageUrl!!.endsWith("/images/spacecraft.png"))
    }

    @Test
    fun exoplanetsWithoutLists() {
        assertEquals(listOf("Barnard's Star b", "Gliese 12 b", "TOI-6894 b"), titles(fetched(0, 2024) { fetchExoplanetsDiscoveries() }))
    }

    @Test
    fun objectsDiscovered() {
        assertEquals(listOf("Dinkinesh (moon)", "Gaia BH2", "JADES-GS-z13-0"), titles(fetched(0, 2023) { fetchObjectsDiscoveriesOfTheYear() }))
    }
}
