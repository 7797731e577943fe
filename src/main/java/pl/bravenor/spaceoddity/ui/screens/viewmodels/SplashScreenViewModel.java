/*
 * View model that records, through the preferences handler, that the splash has been shown.
 * NavigationComponentViewModel later reads that flag through isSplashShown.
 */
package pl.bravenor.spaceoddity.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import app.preferences.PreferencesHandler;

public final class SplashScreenViewModel extends ViewModel {
    private PreferencesHandler sharedPreferencesHandler;

    public SplashScreenViewModel(PreferencesHandler sharedPreferencesHandler) {
        super();
        this.sharedPreferencesHandler = sharedPreferencesHandler;
    }

    public final void markSplashShown() {
        sharedPreferencesHandler.setSplashShown(true);
    }
}
