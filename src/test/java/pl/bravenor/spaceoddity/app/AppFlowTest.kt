/*
 * Drives MainActivity through AppTest from empty preferences. It covers the first run through the
 * onboarding pages to the first tab, a later run with the splash flag stored and a selectTab
 * extra. It also checks the launch counter that PreferencesHandler keeps.
 */
package pl.bravenor.spaceoddity.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.Screen

@RunWith(RobolectricTestRunner::class)
class AppFlowTest : AppTest() {
    @Test
    fun firstRunGoesFromSplashThroughOnboardingToTheFirstTab() {
        val activity = launch()
        assertTrue(shows("1.0.5"))
        // Waits out the screen showing 1.0.5 before the onboarding headers are checked.
        Screen.run(6.0)
        // The first two onboarding pages each advance with the agree button, and the notifications
        // page that follows is left with decline.
        listOf(R.string.onboarding_first_page_header, R.string.onboarding_second_page_header).forEach { header ->
            assertTrue(shows(text(header)))
            Screen.click(text(R.string.onboarding_notifications_page_button_agree))
            Screen.run(2.5)
        }
        assertTrue(shows(text(R.string.onboarding_notifications_page_header)))
        Screen.click(text(R.string.onboarding_notifications_page_button_decline))
        Screen.run(1.0)
        assertTrue(shows(app.resources.getStringArray(R.array.tabs_names)[0]))
        // With no selectTab extra the view model starts on tab 0.
        assertEquals(0, mainViewModel(activity).selectedTab)
    }

    @Test
    fun laterLaunchFollowsTheStoredFlags() {
        // With the splash flag stored, launch shows no 1.0.5 text and lands straight on the first
        // tab.
        prefs.setSplashShown(true)
        launch()
        assertFalse(shows("1.0.5"))
        assertTrue(shows(app.resources.getStringArray(R.array.tabs_names)[0]))
    }

    @Test
    fun selectTabOpensThatTab() {
        prefs.setSplashShown(true)
        // The extra is passed as the string "3" and read back by the view model as the int 3.
        assertEquals(3, mainViewModel(launch(selectTab = "3")).selectedTab)
    }

    @Test
    fun eachLaunchCountsOnce() {
        launch()
        // launchCount rises by one for each launch, including a relaunch within the same test.
        assertEquals(1, prefs.launchCount)
        launch()
        assertEquals(2, prefs.launchCount)
    }
}
