/*
 * Tests how MainActivity draws each item type and its dialogs: each test launches it on a tab,
 * fetches through its MainScreenViewModel and reads the Compose semantics tree. Each open call
 * installs a Coil ImageLoader whose event listener adds every request's data to requested, so
 * tests can check which image URLs were asked for. Helpers walk the activity window's semantics to
 * tap image clickables and find icon buttons, and they send a two-finger pinch as raw
 * MotionEvents. Screen.phone runs before each test, so frames advance only through Screen.run and
 * the network reads as online over Wi-Fi unless a test turns it off.
 */
package torveria

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.text.HtmlCompat
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.intercept.Interceptor
import coil.request.ImageRequest
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.bravenor.data.model.datatype.ArticleSection
import pl.bravenor.data.model.datatype.CategorySingleMember
import pl.bravenor.data.model.datatype.DeepSpaceRendezvousEvent
import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.Screen
import pl.bravenor.spaceoddity.app.AppTest
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivity
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel

/** The main screen's item views, zoom overlay, read-more dialog and no-internet dialog. */
@RunWith(RobolectricTestRunner::class)
class ItemViewsTest : AppTest() {
    /** What the images on screen asked Coil for. */
    private val requested = java.util.Collections.synchronizedList(mutableListOf<Any>())
    /**
     * Set by open or by the no-internet test and read by the tapping and pinching helpers.
     */
    private lateinit var activity: MainActivity
    private lateinit var vm: MainScreenViewModel

    /** Frames come only as the clock advances (so a spinning indicator lets the looper idle); online. */
    @Before
    fun pauseFramesAndGoOnline() {
        Screen.phone()
    }

    /** Opens [tab] at [month] of [year], fetches it and waits for its items of type [T]. */
    private inline fun <reified T> open(tab: Int, month: Int = 0, year: Int = 2024, fetch: MainScreenViewModel.() -> Unit): List<T> {
        // The loader is installed before launch, so the images' first requests already pass
        // through the listener.
        Coil.setImageLoader(ImageLoader.Builder(app).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) { requested += request.data }
        }).build())
        prefs.setSplashShown(true)
        // The tab index goes in as the selectTab extra, as a string.
        activity = launch(selectTab = "$tab")
        // selectDate runs before the fetch, so the fetch uses that month and year.
        vm = mainViewModel(activity).apply { selectDate(month, year); fetch() }
        // Up to 40 half-second steps, 20 seconds of app time, for the first item of type T;
        // afterwards one more second lets the views draw.
        repeat(40) { if (vm.getArticles().none { it is T }) Screen.run(0.5) }
        Screen.run(1.0)
        // Fails at once if no item of type T arrived.
        return vm.getArticles().filterIsInstance<T>().also { assertTrue(it.isNotEmpty()) }
    }

    /**
     * Item fields hold HTML, so the on-screen text is compared with tags stripped and surrounding
     * whitespace trimmed.
     */
    private fun plain(html: String) = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

    private fun assertShows(vararg texts: String) = texts.forEach { assertTrue("'$it' in ${Screen.texts()}", shows(it)) }

    /**
     * Finds only the activity window's own Compose root; dialogs in other windows are reached
     * through Screen instead.
     */
    private fun root(view: View = activity.window.decorView): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root()!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Taps the [index]th clickable from the top without text or role: an item's image. */
    private fun tapImage(index: Int = 0) {
        // A node counts as texted if it or any descendant has a Text property, which keeps out
        // buttons such as read more.
        fun texts(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any(::texts)
        // Sorted by top edge, so index 0 is the highest image on screen.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null && !texts(it) }
            .sortedBy { it.boundsInRoot.top }[index].config[SemanticsActions.OnClick].action!!.invoke()
        Screen.run(0.5)
    }

    /** Two fingers on the middle of the screen, spread from [from] to [to] pixels apart. */
    private fun pinch(from: Float, to: Float) {
        // Events go straight to the Compose root view.
        val view = root() as View
        val down = SystemClock.uptimeMillis()
        // Each step puts its event 16 ms after the first down.
        fun send(action: Int, fingers: Int, apart: Float, step: Int) {
            val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // Fingers sit either side of the centre: finger 0 at apart/2 to the left and finger 1
            // at apart/2 to the right; with apart 50 each is 25 px off centre.
            val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = view.width / 2f + (it - 0.5f) * apart; y = view.height / 2f; pressure = 1f } }
            MotionEvent.obtain(down, down + 16L * step, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
                .also { view.dispatchTouchEvent(it) }.recycle()
        }
        // Pointer index 1 shifted into the action, marking the second finger as the one going down
        // or up.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        send(MotionEvent.ACTION_DOWN, 1, from, 0)
        send(MotionEvent.ACTION_POINTER_DOWN or second, 2, from, 1)
        // Ten evenly spread moves; with 50 to 400, step 5 puts the fingers 50 + 350 * 5 / 10 = 225
        // px apart.
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, 2, from + (to - from) * step / 10, step + 1)
        send(MotionEvent.ACTION_POINTER_UP or second, 2, to, 12)
        send(MotionEvent.ACTION_UP, 1, to, 13)
        Screen.run(0.5)
    }

    /** Buttons without text, such as the top bar's icons and the overlay's close button. */
    private fun icons() = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) != null && it.config.getOrNull(SemanticsProperties.Text) == null }

    @Test
    fun articleShows() {
        // The first section is passed over for the first one that has a title.
        val section = open<ArticleSection>(0) { loadRandomAstroArticle(forceReload = true) }.first { it.sectionTitle != null }
        // Checks the tab header, the section title and the first 40 plain characters of its
        // content.
        assertShows(app.resources.getStringArray(R.array.tabs_headers)[0], section.sectionTitle!!, plain(section.sectionContent).take(40))
    }

    @Test
    fun launchShowsItsRowsAndPayloads() {
        val launch = open<WikiSpaceFlightEvent>(1) { fetchSpaceflightsForSelectedMonth() }.first()
        assertShows(launch.dateAndTime, plain(launch.rocket.second), plain(launch.launchSite.second),
            plain(launch.launchServiceProvider.second), launch.flightNumber, plain(launch.remarks))
        // The flag images of rocket, site and provider, the first of each pair, were all requested
        // through Coil.
        assertTrue(requested.containsAll(listOf(launch.rocket.first, launch.launchSite.first, launch.launchServiceProvider.first)))
        val operator = text(R.string.spaceflight_payload_operator)
        // Payloads start collapsed: the operator label appears only after the payload header is
        // tapped, and a second tap hides it again.
        assertFalse(shows(operator))
        Screen.click(text(R.string.spaceflight_payload))
        Screen.run(1.0)
        assertShows(operator, plain(launch.payloadList.first().payloadFlagAndName.second))
        Screen.click(text(R.string.spaceflight_payload))
        Screen.run(1.0)
        assertFalse(shows(operator))
    }

    @Test
    fun spaceEventShows() {
        val event = open<FirestoreSpaceEvent>(2, month = 9, year = 2023) { fetchSpaceEvents() }.first()
        assertShows(event.day, plain(event.description))
    }

    @Test
    fun categoryMemberShows() {
        val member = open<CategorySingleMember>(4) { fetchComets() }.first()
        assertShows(member.title!!, text(R.string.read_more_button))
        // The list item asks Coil for thumbnailUrl; the zoom overlay asks for imageUrl.
        assertTrue(requested.contains(member.thumbnailUrl))
    }

    @Test
    fun deepSpaceEventShows() {
        val event = open<DeepSpaceRendezvousEvent>(5) { fetchDeepSpaceRendezvous() }.first()
        assertShows(event.date, plain(event.spacecraft), plain(event.event), plain(event.remarks))
        assertTrue(requested.contains(event.thumbnailUrl))
    }

    @Test
    fun tabTapScrollsTheListBackToTheTop() {
        open<CategorySingleMember>(6) { fetchExoplanetsDiscoveries() }
        // Anything reaching this thread's uncaught-exception handler while the list scrolls and
        // the tab is tapped is collected, then asserted empty after the old handler is restored.
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        // The one node with ScrollToIndex is the list; single fails if there are none or several.
        fun list() = nodes().single { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // The vertical scroll range's current value, 0 at the top.
        fun offset() = list().config[SemanticsProperties.VerticalScrollAxisRange].value()
        try {
            // Scrolls to item 3 so the offset is above zero before the tab is tapped again.
            list().config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
            Screen.run(0.5)
            assertTrue(offset() > 0f)
            // Tapping the already selected tab's name must bring the offset back to 0.
            Screen.click(app.resources.getStringArray(R.array.tabs_names)[6])
            Screen.run(1.0)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(0f, offset())
    }

    /** Flag requests over https, which the stand-in cannot answer, hold up no later fetch. */
    @Test
    fun tabsAfterLaunchesLoadTheirItems() {
        // Month 3 is April.
        open<WikiSpaceFlightEvent>(1, month = 3) { fetchSpaceflightsForSelectedMonth() }
        // Maps each tab index to the item type it should load; each tab gets up to 10 seconds of
        // app time.
        mapOf(2 to FirestoreSpaceEvent::class, 4 to CategorySingleMember::class, 5 to DeepSpaceRendezvousEvent::class).forEach { (tab, type) ->
            Screen.click(app.resources.getStringArray(R.array.tabs_names)[tab])
            repeat(20) { if (vm.getArticles().none(type::isInstance)) Screen.run(0.5) }
            assertTrue(vm.getArticles().any(type::isInstance))
        }
    }

    @Test
    fun imageOpensZoomOverlayThatCloseAndBackClose() {
        val member = open<CategorySingleMember>(4) { fetchComets() }.first()
        // Icon ids before the overlay opens, so the single new icon afterwards is the overlay's
        // close button.
        val iconsBefore = icons().map { it.id }
        tapImage()
        assertTrue(vm.isZoomOverlayVisible())
        // The overlay gets the full imageUrl, and Coil was asked for it.
        assertEquals(member.imageUrl, vm.getZoomImageUrl())
        assertTrue(requested.contains(member.imageUrl))
        icons().single { it.id !in iconsBefore }.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.run(0.5)
        assertFalse(vm.isZoomOverlayVisible())
        tapImage()
        assertTrue(vm.isZoomOverlayVisible())
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.run(0.5)
        assertFalse(vm.isZoomOverlayVisible())
        // Back closes the overlay without finishing the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anotherImageOpensUnzoomed() {
        open<CategorySingleMember>(4) { fetchComets() }
        // Images now stay loading, so the overlay shows its spinner, scaled with the image.
        Coil.setImageLoader(ImageLoader.Builder(app).components { add(Interceptor { awaitCancellation() }) }.build())
        fun spinners() = nodes().filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        // Spinners already in the list, so the one that appears after the tap belongs to the
        // overlay.
        val listSpinners = spinners().map { it.id }
        fun overlayWidth() = spinners().single { it.id !in listSpinners }.boundsInRoot.width
        tapImage()
        val unzoomed = overlayWidth()
        // Spreading from 50 to 400 px is eight times the distance, yet the overlay's width is
        // expected to reach only three times its start.
        pinch(50f, 400f)
        assertEquals(3 * unzoomed, overlayWidth(), 1f)
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.run(0.5)
        // Index 1 is the second image from the top; its overlay must open at the unzoomed width,
        // so zoom does not carry over from the previous image.
        tapImage(1)
        assertEquals(unzoomed, overlayWidth(), 1f)
        pinch(50f, 400f)
        assertEquals(3 * unzoomed, overlayWidth(), 1f)
    }

    @Test
    fun readMoreOpensTheMembersPage() {
        val member = open<CategorySingleMember>(4) { fetchComets() }.first()
        Screen.click(text(R.string.read_more_button))
        Screen.run(1.0)
        fun webView(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
        // Read more opens a dialog holding a WebView, whose last loaded URL must be the member's
        // pageUrl.
        assertEquals(member.pageUrl, shadowOf(webView(ShadowDialog.getLatestDialog().window!!.decorView)).lastLoadedUrl)
    }

    @Test
    fun noInternetDialogRetriesContinuesOrCloses() {
        val title = text(R.string.no_internet_dialog_title)
        val retry = text(R.string.no_internet_dialog_positive_button)
        // Offline before launch, so the no-internet dialog shows on start with its three buttons.
        Screen.phone(online = false)
        prefs.setSplashShown(true)
        activity = launch()
        assertShows(title, retry, text(R.string.no_internet_dialog_neutral_button), text(R.string.no_internet_dialog_negative_button))
        Screen.click(retry) // still offline: 1 keeps the dialog
        assertShows(title)
        Screen.phone()
        Screen.click(retry) // back online: 0 closes it
        assertFalse(shows(title))
        Screen.phone(online = false)
        // A new launch while offline shows the dialog again.
        launch()
        Screen.click(text(R.string.no_internet_dialog_neutral_button)) // 2 closes it unchecked
        assertFalse(shows(title))
        activity = launch()
        Screen.click(text(R.string.no_internet_dialog_negative_button))
        // The negative button finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
