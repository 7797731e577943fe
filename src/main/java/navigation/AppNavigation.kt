package navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.mainscreen.MainScreenContent
import app.mainscreen.OnboardingScreenMainContent
import app.mainscreen.SplashScreenMainContent
import com.google.android.gms.ads.interstitial.InterstitialAd
import pl.bravenor.spaceoddity.app.nav.NavigationComponentViewModel
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel

object AppNavigation {
    /**
     * The app's screens. The splash opens only until it has once been shown; [selectTab] is the
     * index of the main screen's first tab. View models come from the activity's factory; the main
     * screen's is the activity's, since the splash prepares it too.
     */
    @JvmStatic
    @Composable
    fun AppNavHost(navController: NavHostController, selectTab: String? = null, interstitialAd: LiveData<InterstitialAd>) {
        val activity = LocalContext.current as ComponentActivity
        val factory = activity.defaultViewModelProviderFactory
        val navigationViewModel: NavigationComponentViewModel = viewModel(factory = factory)
        val mainScreenViewModel: MainScreenViewModel = viewModel(factory = factory)
        val startDestination = remember { if (navigationViewModel.isSplashShown()) "main" else "splash" }
        NavHost(navController, startDestination) {
            composable("splash") { SplashScreenMainContent(navController, viewModel(factory = factory), mainScreenViewModel) }
            composable("onboarding") { OnboardingScreenMainContent(navController, viewModel(factory = factory)) }
            composable("main") { MainScreenContent(selectTab?.toIntOrNull(), navController, interstitialAd, mainScreenViewModel) }
        }
    }
}
