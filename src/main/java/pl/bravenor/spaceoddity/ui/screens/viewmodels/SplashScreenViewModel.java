package pl.bravenor.spaceoddity.ui.screens.viewmodels;

import androidx.lifecycle.ViewModel;

import app.preferences.PreferencesHandler;

public final class SplashScreenViewModel extends ViewModel {
    private PreferencesHandler sharedPreferences;

    public SplashScreenViewModel(PreferencesHandler sharedPreferencesHandler) {
        super();
        this.sharedPreferences = sharedPreferencesHandler;
    }

    /**
     * Only ever sets the flag to true; nothing here resets it.
     */
    public final void markSplashShown() {
        sharedPreferences.setSplashShown(true);
    }
}
