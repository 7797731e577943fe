/*
 * Tests the options menu's rows and two services on an app whose splash flag is stored. Dark mode
 * must survive a relaunch, rate must open a market intent, and the ads-free purchase must end in a
 * toast. About must show the 1.0.5 text, the review request must fire exactly once at the launch
 * threshold, and the Firebase messaging service must log a message's sender.
 */
package pl.bravenor.spaceoddity.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.Screen
import pl.bravenor.spaceoddity.notifications.FirebaseMessagingListenerService
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivity

@RunWith(RobolectricTestRunner::class)
class MenuTest : AppTest() {
    private fun launchMain(): MainActivity {
        prefs.setSplashShown(true)
        return launch()
    }

    @Test
    fun darkModeSwitchesAndSurvivesARelaunch() {
        val activity = launchMain()
        System.gc() // SharedPreferences holds its listeners weakly
        menu(activity, R.string.dark_mode_title)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Resets AppCompat's static night mode as a fresh process has it, so MODE_NIGHT_YES after
        // the relaunch can only come from what the app stored.
        newProcessNightMode()
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun rateOpensTheStorePage() {
        val activity = launchMain()
        menu(activity, R.string.rate_app_title)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=pl.bravenor.spaceoddity", intent.dataString)
    }

    @Test
    fun adsFreeEndsUnpaidWithTheToast() {
        menu(launchMain(), R.string.ads_free_title)
        // Confirms the purchase dialog, then gives the billing flow ten seconds of app time to
        // end.
        Screen.click(text(R.string.ads_free_purchase_dialog_ok_button))
        Screen.run(10.0)
        assertEquals(text(R.string.ads_free_something_wrong), ShadowToast.getTextOfLatestToast())
        // The failed purchase must leave ads enabled.
        assertFalse(prefs.isAdsDisabled)
    }

    @Test
    fun aboutShowsTheSplashAndATapReturns() {
        menu(launchMain(), R.string.about)
        Screen.run(2.5)
        assertTrue(shows("1.0.5"))
        // Tapping the app name leaves the about screen, so the 1.0.5 text is gone.
        Screen.click(text(R.string.app_name))
        assertFalse(shows("1.0.5"))
    }

    @Test
    fun reviewIsRequestedOnceAfterTheThreshold() {
        // One short of the threshold: with a threshold of N the count is set to N - 1, and this
        // launch brings it to N.
        prefs.launchCount = prefs.ratingThreshold - 1
        val activity = launchMain()
        assertTrue(prefs.isRated)
        // After the request the app is marked rated, so neither this view model nor the next
        // launch's asks again.
        assertFalse(MainActivity.viewModelOf(activity).shouldRequestReview())
        // The interstitial ad's value stays null on this launch.
        assertNull(MainActivity.interstitialAdOf(activity).value)
        assertFalse(mainViewModel(launch()).shouldAskForRating())
        // Play Core's logged review requests are counted across both launches, and exactly one is
        // expected.
        assertEquals(1, ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") })
    }

    @Test
    fun deliveredMessageIsLoggedWithItsSender() {
        val service = Robolectric.setupService(FirebaseMessagingListenerService::class.java)
        // A RemoteMessage built from a bundle holding only a from key.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "/topics/space-events") }))
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessagingListenerService").any { it.msg == "From: /topics/space-events" })
    }
}
