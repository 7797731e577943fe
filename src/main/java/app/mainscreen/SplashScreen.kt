/*
 * Shows the splash or "about" screen: logo, app name, version, a yearly rights line and a link
 * text, all in a column that can be tapped. When the splash is the first screen, it checks the
 * network, waits two seconds and then moves to onboarding. If there is no connection, it shows a
 * dialog whose choice retries the redirect, with or without the network check. The local dialog
 * state links the redirect function, the dialog callback and the launched effect.
 */
package app.mainscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import pl.bravenor.spaceoddity.ui.screens.viewmodels.SplashScreenViewModel
import dradetec.HtmlText
import dradetec.NoInternetConnectionDialog
import utils.isNetworkAvailable
import java.util.Calendar

@Composable
fun SplashScreenMainContent(
    nc: NavHostController,
    vm: SplashScreenViewModel,
    mainScreenViewModel: MainScreenViewModel,
) {
    // Read once per composition; the network check inside tryToRedirect uses this value.
    val context = LocalContext.current
    // 1 shows the no-connection dialog; 2 lets the redirect go on without a connection
    var noInternetDialogState by remember { mutableStateOf(0) }

    // Called once from the launched effect and again from each dialog retry; nothing else starts
    // navigation.
    suspend fun tryToRedirect() {
        // The redirect runs only while the splash is the first screen; opened from the menu
        // ("about") it stays until tapped.
        if (nc.previousBackStackEntry == null) {
            // A dialog state of 2 means the user chose to go on offline, so the network check is
            // skipped.
            if (!context.isNetworkAvailable() && noInternetDialogState != 2) {
                // Leaves without navigating; only a choice made in the dialog starts another
                // attempt.
                noInternetDialogState = 1
            } else {
                mainScreenViewModel.setLoadingOn()
                // Keeps the splash on screen for at least two seconds before it navigates.
                delay(2000)
                vm.markSplashShown()
                nc.navigate("onboarding") {
                    // Removes the splash entry as well (inclusive), so going back from onboarding
                    // does not show it again.
                    popUpTo("splash") { inclusive = true }
                }
            }
        }
    }

    // Tapping anywhere pops the back stack; opened from the menu, this goes back to the previous
    // screen.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .clickable { nc.popBackStack() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.logo),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                contentScale = ContentScale.Fit
            )
            Text(
                stringResource(R.string.app_name),
                modifier = Modifier.padding(top = 40.dp),
                fontSize = 32.sp,
                textAlign = TextAlign.Center
            )
            // The version number is fixed here and inserted into the string resource.
            Text(
                text = stringResource(R.string.version, "1.0.5"),
                modifier = Modifier.padding(top = 5.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
            // The year comes from the device calendar each time this text is composed.
            Text(
                stringResource(R.string.rights, Calendar.getInstance()[Calendar.YEAR]),
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
            HtmlText(
                modifier = Modifier.padding(top = 10.dp),
                resource = R.string.wiki_info,
                style = TextStyle(textDecoration = TextDecoration.Underline),
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
    // The dialog is shown only while its state is 1. Its callback stores the chosen value: 0 retries
    // with the network check, 2 retries without it. A suspend call needs a scope here, and the
    // ViewModel's scope is used.
    NoInternetConnectionDialog(noInternetDialogState == 1) { choice ->
        noInternetDialogState = choice
        // Any other choice is only stored; any value except 1 hides the dialog without a retry.
        if (choice == 0 || choice == 2)
            // The callback is not a suspend context, so the suspend redirect is started in a
            // coroutine on the ViewModel's scope.
            vm.viewModelScope.launch { tryToRedirect() }
    }
    // With a Unit key this runs when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) { tryToRedirect() }
}
