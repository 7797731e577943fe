/*
 * Main activity. On creation it checks purchases, may load an interstitial ad, applies the dark
 * mode flag to AppCompat and sets the Compose content. A fresh launch also increments the launch
 * count. The view model is resolved lazily through ViewModelLazy, using the store, factory and
 * extras providers. The ad is held in LiveData and handed by TabContent to the navigation host,
 * together with the navigation controller and the intent's selectTab extra.
 */
package pl.bravenor.spaceoddity.ui.mainactivity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import theme.AppThemeDefaults;

public final class MainActivity extends BaseActivity {
    /**
     * Built when the field is initialised, but resolved only on the first getValue; in this class
     * that first happens in onCreate, after super.onCreate.
     */
    private final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new StoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
    /**
     * Starts with a null value, so readers see no ad until a load succeeds.
     */
    private MutableLiveData<InterstitialAd> interstitialAd = new MutableLiveData<>();

    public MainActivity() {
        interstitialAd.setValue(null);
    }

    private final void observeNightMode() {
        // The observer is bound to this activity's lifecycle, so it only receives updates while
        // the activity is active.
        getViewModel().observeDarkMode().observe(this, isDarkMode -> applyNightMode(isDarkMode));
    }

    /**
     * Maps the flag to AppCompat night modes: true gives yes, false gives no. Null leaves the
     * current mode unchanged.
     */
    private static final void applyNightMode(Boolean isDarkMode) {
        if (Intrinsics.areEqual(isDarkMode, Boolean.TRUE)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (Intrinsics.areEqual(isDarkMode, Boolean.FALSE)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * Static accessor so TabContent can reach the private LiveData.
     */
    public static final MutableLiveData interstitialAdOf(MainActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Static accessor used from the content lambda to read the view model.
     */
    public static final MainActivityViewModel viewModelOf(MainActivity activity) {
        return activity.getViewModel();
    }

    private final MainActivityViewModel getViewModel() {
        return (MainActivityViewModel) viewModel.getValue();
    }

    private final void fetchSettings() {
        getViewModel().checkPurchases();
    }

    private final void loadInterstitialAd() {
        // Ads are requested only when the view model says no review should be requested; otherwise
        // interstitialAd stays null.
        if (!getViewModel().shouldRequestReview()) {
            MobileAds.initialize(this);
            MobileAds.setAppMuted(true);
            // The callback runs later. On success it stores the ad; on failure it resets the value
            // to null, so consumers never keep a stale ad.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    interstitialAd.setValue(null);
                }

                @Override
                public void onAdLoaded(InterstitialAd intAd) {
                    interstitialAd.setValue(intAd);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls run after super.onCreate, so injection has happened and the lazy view model
        // can be resolved.
        fetchSettings();
        loadInterstitialAd();

        observeNightMode();
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-2064591165, true, new Function2() {
            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int i) {
                // When the changed flags show no new input and the composer allows skipping, the
                // whole group is skipped instead of recomposed.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2064591165, i, -1, "pl.bravenor.spaceoddity.ui.mainactivity.MainActivity.onCreate.<anonymous> (MainActivity.kt:44)");
                    }
                    // The controller is remembered, so the same instance survives recompositions.
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
                    Boolean isDarkMode = (Boolean) LiveDataAdapterKt.observeAsState(viewModelOf(MainActivity.this).observeDarkMode(), composer, 8).getValue();
                    // Nothing is drawn until the dark mode LiveData holds a value; the first
                    // composition with a null value renders an empty screen.
                    if (isDarkMode != null) {
                        AppThemeDefaults.AppTheme(isDarkMode, (Function2) ComposableLambdaKt.composableLambda(composer, 977782716, true, new TabContent(navController, MainActivity.this)), composer, 48, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }));
        // A recreation after a configuration change restores its state and is no new launch.
        if (savedInstanceState == null) {
            getViewModel().incrementLaunchCount();
        }
    }
}
