/*
 * Composable body passed to the app theme. It renders the navigation host with the shared
 * controller, the selectTab string extra from the activity's current intent and the activity's
 * interstitial ad LiveData.
 */
package pl.bravenor.spaceoddity.ui.mainactivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import navigation.AppNavigation;

final class TabContent extends Lambda implements Function2 {
    final NavHostController navController;
    final MainActivity activity;

    TabContent(final NavHostController navController, final MainActivity activity) {
        super(2);
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int i) {
        // Skips the group when the changed flags show nothing new and the composer can skip.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(977782716, i, -1, "pl.bravenor.spaceoddity.ui.mainactivity.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:50)");
            }
            // getStringExtra returns null when the intent has no selectTab extra, and the
            // navigation host receives that null as it is.
            AppNavigation.AppNavHost(this.navController, this.activity.getIntent().getStringExtra("selectTab"), MainActivity.interstitialAdOf(this.activity), composer, 8 | 512, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
