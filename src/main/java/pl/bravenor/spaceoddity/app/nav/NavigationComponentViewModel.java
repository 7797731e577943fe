/*
 * View model that reports whether the splash screen has already been shown. It reads the flag from
 * the preferences handler given at construction and keeps no state of its own.
 */
package pl.bravenor.spaceoddity.app.nav;

import androidx.lifecycle.ViewModel;

import app.preferences.PreferencesHandler;

public final class NavigationComponentViewModel extends ViewModel {
    private PreferencesHandler sharedPreferencesHandler;

    public NavigationComponentViewModel(PreferencesHandler sharedPreferencesHandler) {
        super();
        this.sharedPreferencesHandler = sharedPreferencesHandler;
    }

    public final boolean isSplashShown() {
        return sharedPreferencesHandler.isSplashShown();
    }
}
