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

class MainActivityViewModel(
    private val billingManager: BillingManager,
    private val sharedPreferencesHandler: PreferencesHandler
) : ViewModel() {

    private var prefListener: SharedPreferences.OnSharedPreferenceChangeListener? = null

    override fun onCleared() {
        billingManager.endConnection()
        billingManager.removalPurchased.removeObserver(darkModeObserver)
        sharedPreferencesHandler.sharedPreferences
            .unregisterOnSharedPreferenceChangeListener(prefListener)
    }

    fun checkPurchases() {
        // observeForever has no lifecycle owner, so onCleared removes this observer.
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
            prefListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == "darkModeOn") {
                    // send suspends but the listener callback does not, so each value is sent from
                    // a new coroutine.
                    viewModelScope.launch {
                        send(sharedPreferences.getBoolean(key, false))
                    }
                }
            }
            sharedPreferencesHandler.sharedPreferences
                .registerOnSharedPreferenceChangeListener(prefListener)
            // The listener fires only on later changes, so the current value is emitted first.
            send(sharedPreferencesHandler.darkModeOn)
            // Keeps the flow open; the listener is unregistered in onCleared, not on close.
            awaitClose()
        }.flowOn(Dispatchers.IO)
            .asLiveData()
    }

    fun incrementLaunchCount() {
        sharedPreferencesHandler.launchCount = sharedPreferencesHandler.launchCount + 1
    }

    fun shouldRequestReview() = sharedPreferencesHandler.reviewed || sharedPreferencesHandler.launchCount < 4
}
