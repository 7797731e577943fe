package pl.bravenor.spaceoddity.app.nav;

import androidx.lifecycle.ViewModel;

import app.preferences.PreferencesHandler;

public final class NavigationComponentViewModel extends ViewModel {
    private PreferencesHandler sharedPreferences;

    public NavigationComponentViewModel(PreferencesHandler sharedPreferencesHandler) {
        super();
        this.sharedPreferences = sharedPreferencesHandler;
    }

    /**
     * Reads preferences on every call, so a changed flag shows without recreating this model.
     */
    public final boolean isSplashShown() {
        return sharedPreferences.isSplashShown();
    }
}
