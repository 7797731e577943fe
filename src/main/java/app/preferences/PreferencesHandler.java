package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags and counters. Each fact has one key, shared by its writer and all its
 * readers; the get/set/is members serve both the Kotlin property and the Java call forms.
 */
public final class PreferencesHandler {
    /**
     * The dark-mode flag: the menu's dark-mode row writes it and MainActivityViewModel observes
     * changes to this key.
     */
    private static final String DARK_MODE_ON = "darkModeOn";
    private static final String LAUNCH_COUNT = "launchCount";
    private static final String SPLASH_SHOWN = "splashShown";
    /**
     * Set once the rating has been asked for; until then the launch counts as a first launch.
     */
    private static final String FIRST_LAUNCH_DONE = "firstLaunchDone";
    private static final String ADS_DISABLED = "adsDisabled";
    private static final int RATING_THRESHOLD = 4;

    private final SharedPreferences sharedPreferences;

    public PreferencesHandler(Context context) {
        sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public boolean getDarkModeOn() {
        return sharedPreferences.getBoolean(DARK_MODE_ON, false);
    }

    public void setDarkModeOn(boolean value) {
        sharedPreferences.edit().putBoolean(DARK_MODE_ON, value).apply();
    }


    public int getLaunchCount() {
        return sharedPreferences.getInt(LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(int value) {
        sharedPreferences.edit().putInt(LAUNCH_COUNT, value).apply();
    }

    /**
     * Navigation skips the splash once it has been shown.
     */
    public boolean isSplashShown() {
        return sharedPreferences.getBoolean(SPLASH_SHOWN, false);
    }

    public void setSplashShown(boolean value) {
        sharedPreferences.edit().putBoolean(SPLASH_SHOWN, value).apply();
    }

    public boolean isFirstLaunch() {
        return !sharedPreferences.getBoolean(FIRST_LAUNCH_DONE, false);
    }

    public void setFirstLaunchDone(boolean value) {
        sharedPreferences.edit().putBoolean(FIRST_LAUNCH_DONE, value).apply();
    }

    public boolean isRated() {
        return !isFirstLaunch();
    }


    public int getRatingThreshold() {
        return RATING_THRESHOLD;
    }

    /**
     * The ads-removal purchase as BillingManager last reported it.
     */
    public boolean isAdsDisabled() {
        return sharedPreferences.getBoolean(ADS_DISABLED, false);
    }

    public void setAdsDisabled(boolean value) {
        sharedPreferences.edit().putBoolean(ADS_DISABLED, value).apply();
    }
}
