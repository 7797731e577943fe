/*
 * A ViewModel that ties billing state and SharedPreferences to the UI. checkPurchases starts
 * observing the purchase result and launches a purchase check on IO, and darkModeObserver copies
 * each result into the adsDisabled preference. observeDarkMode turns changes to the darkModeOn
 * preference into LiveData, sending the current value first. onCleared ends the billing
 * connection, removes the observer and unregisters every stored preference listener. The launch
 * counter and shouldRequestReview decide when to ask for a rating.
 */
package pl.bravenor.spaceoddity.ui.mainactivity

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.preferences.PreferencesHandler
import billing.BillingManager
import java.util.concurrent.CopyOnWriteArrayList

class MainActivityViewModel(
    private val billingManager: BillingManager,
    private val sharedPreferencesHandler: PreferencesHandler
) : ViewModel() {

    // SharedPreferences holds its listeners weakly, so each flow's listener is kept here; the flows
    // start on IO threads at once, so the list is a concurrent one.
    private val prefListeners = CopyOnWriteArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun onCleared() {
        billingManager.endConnection()
        // observeForever is not bound to a lifecycle, so the observer stays attached until it is
        // removed here.
        billingManager.removalPurchased.removeObserver(darkModeObserver)
        prefListeners.forEach(sharedPreferencesHandler.sharedPreferences::unregisterOnSharedPreferenceChangeListener)
    }

    fun checkPurchases() {
        billingManager.removalPurchased.observeForever(darkModeObserver)
        viewModelScope.launch(Dispatchers.IO) {
            billingManager.checkPurchases()
        }
    }

    /**
     * Copies the purchase result into the adsDisabled preference, which MainScreenViewModel reads.
     */
    private val darkModeObserver = Observer<Boolean> { value ->
        sharedPreferencesHandler.isAdsDisabled = value
    }

    fun observeDarkMode(): LiveData<Boolean> {
        return callbackFlow {
            val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == "darkModeOn") {
                    // send suspends and the listener callback does not, so each change is sent
                    // from a coroutine in viewModelScope.
                    viewModelScope.launch {
                        send(sharedPreferences.getBoolean(key, false))
                    }
                }
            }
            prefListeners += prefListener
            sharedPreferencesHandler.sharedPreferences
                .registerOnSharedPreferenceChangeListener(prefListener)
            // The current value goes out before any change, so the LiveData has a value as soon as
            // it is observed.
            send(sharedPreferencesHandler.darkModeOn)
            // The flow stays open until its collector cancels it, and the listener stays
            // registered until onCleared unregisters it.
            awaitClose()
        }.flowOn(Dispatchers.IO)
            .asLiveData()
    }

    fun incrementLaunchCount() {
        sharedPreferencesHandler.launchCount = sharedPreferencesHandler.launchCount + 1
    }

    /**
     * For example, if isRated is false and ratingThreshold is 5, a launchCount of 5 gives true and
     * a launchCount of 4 gives false.
     */
    fun shouldRequestReview() = !sharedPreferencesHandler.isRated && sharedPreferencesHandler.launchCount >= sharedPreferencesHandler.ratingThreshold
}
