/*
 * Shows a paged onboarding flow that cross-fades between a first page, a second page and a
 * notifications page, chosen by the view model's page index. The first two pages move forward by
 * incrementing that index from their button row. The notifications page either asks for the
 * notification permission or skips it, then leaves for the main route. A shared button composable
 * picks its notifications behaviour by comparing its label with the confirm string. Every exit
 * goes through navigateToMain, which also removes the onboarding entry from the back stack.
 */
package app.mainscreen

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import permissions.isNotificationPermissionGranted
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.OnboardingScreenViewModel
import dradetec.toAnnotatedString

/**
 * Hosts the pager. vm.page is read here and written from Buttons, so it must stay observable state
 * for the Crossfade to switch pages.
 */
@Composable
fun OnboardingScreenMainContent(
    nc: NavHostController,
    vm: OnboardingScreenViewModel
) {

    val context = LocalContext.current
    // Saved across configuration changes so a pending exit to main is not lost. Only the page 2
    // branch sets it.
    var shouldNavigateToMain by rememberSaveable { mutableStateOf(false) }

    val backgroundColor = MaterialTheme.colorScheme.background

    // The tween lasts 2000 ms and starts after a 50 ms delay, so each page change fades over about
    // two seconds.
    Scaffold(containerColor = backgroundColor) { innerPadding ->
        Crossfade(
            targetState = vm.page,
            animationSpec = tween(2000, 50)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each branch emits a content column and a button row as siblings, and SpaceEvenly
                // spreads them over the height. Any page value other than 0, 1 or 2 draws nothing.
                when(it) {
                    0 -> vm.FirstPage()
                    1 -> SecondPage(model = vm)
                    2 -> {
                        // When the permission is already granted, nothing is drawn for page 2. The
                        // flag below then sends the user to main.
                        if (!isNotificationPermissionGranted(context)) {
                            NotificationsPage(navController = nc, model = vm)
                        } else {
                            // This is set during composition, not in a callback. The
                            // LaunchedEffect below sees the change when effects next run.
                            shouldNavigateToMain = true
                        }
                    }
                }
            }
        }
    }

    // Keyed on the flag, so the effect restarts when the flag turns true and navigates once per
    // change. While the flag is false it does nothing.
    LaunchedEffect(shouldNavigateToMain) {
        if (shouldNavigateToMain) {
            navigateToMain(navController = nc)
        }
    }
}

/**
 * An extension on the view model, so this@FirstPage is the same model that the button row
 * advances.
 */
@Composable
private fun OnboardingScreenViewModel.FirstPage() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LargeIcon(R.drawable.onboarding_telescope)
        HeaderText(stringResource(R.string.onboarding_first_page_header))
        OnboardingDivider()
        // Uses getText rather than stringResource, so any styling spans in the resource are kept
        // as a CharSequence before conversion.
        DescriptionText(
            LocalContext.current.resources.getText(R.string.onboarding_first_page_description).toAnnotatedString()
        )
    }
    // Called without a nav controller, so the button only increments the page index.
    Buttons(model = this@FirstPage)
}

@Composable
private fun SecondPage(model: OnboardingScreenViewModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LargeIcon(R.drawable.onboarding_planet)
        HeaderText(stringResource(R.string.onboarding_second_page_header))
        OnboardingDivider()
        DescriptionText(stringResource(R.string.onboarding_second_page_description).toAnnotatedString())
    }
    Buttons(model = model)
}

@Composable
private fun NotificationsPage(navController: NavHostController, model: OnboardingScreenViewModel) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        LargeIcon(R.drawable.onboarding_notifications)
        HeaderText(stringResource(R.string.onboarding_notifications_page_header))
        OnboardingDivider()
        DescriptionText(stringResource(R.string.onboarding_notifications_page_description).toAnnotatedString())
    }
    // Passing the confirm label and a nav controller switches Buttons into permission mode. With
    // the default label it acts as a plain next button.
    Buttons(
        text = stringResource(R.string.onboarding_notifications_page_button_confirm),
        navController = navController,
        model = model
    )
}

@Composable
private fun LargeIcon(
    @DrawableRes icon: Int
) {
    Image(
        painter = painterResource(icon),
        contentDescription = "",
        modifier = Modifier
            .height(285.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.Fit
    )
}

@Composable
private fun HeaderText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 5.dp),
        style = MaterialTheme.typography.headlineSmall,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun DescriptionText(text: AnnotatedString) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 3.dp),
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun OnboardingDivider() {
    Divider(modifier = Modifier
        .width(25.dp)
        .padding(vertical = 15.dp),
        thickness = 2.dp,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/**
 * Holds per-instance state. agreed marks a confirm tap, and permissionRequested marks that
 * onboarding should end, whichever button was pressed.
 */
@Composable
private fun Buttons(
    text: String = stringResource(R.string.onboarding_notifications_page_button_agree),
    navController: NavHostController? = null,
    model: OnboardingScreenViewModel
) {
    var agreed by rememberSaveable { mutableStateOf(false) }
    var permissionRequested by rememberSaveable { mutableStateOf(false) }
    // On the notifications page, text equals the confirm string, so this is true: a launcher is
    // registered and a decline button is added. On pages 0 and 1 the default agree label makes it
    // false, and launcher stays null.
    val isNotificationsPageButton = text == stringResource(R.string.onboarding_notifications_page_button_confirm)

    // The launcher is registered only in permission mode. Its callback only logs the result and
    // does not drive navigation.
    val launcher = when {
        isNotificationsPageButton -> {
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                Log.i(
                    "Permission:",
                    if (isGranted)
                        "App can post notifications."
                    else
                        "App cannot post notifications."
                )
            }
        }
        else -> null
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isNotificationsPageButton) Arrangement.SpaceEvenly else Arrangement.Center
    ) {
        // Decline sets only permissionRequested, so the effect below navigates without launching
        // the request.
        if (isNotificationsPageButton) {
            // Moves on without asking for the permission
            Button(onClick = { permissionRequested = true }) {
                Text(text = stringResource(R.string.onboarding_notifications_page_button_decline))
            }
        }
        // Without a nav controller this is the next button. With one, it sets both flags so the
        // effect asks for the permission and then leaves.
        Button(onClick = {
            if (navController == null) {
                model.page++
            } else {
                agreed = true
                permissionRequested = true
            }
        }
        ) { Text(text = text, style = MaterialTheme.typography.titleSmall) }
    }

    // Runs on first composition with both flags false, doing nothing, and again whenever either
    // flag changes.
    LaunchedEffect(agreed, permissionRequested) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so older devices
        // skip the request and go straight to navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (agreed) {
                launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        if (permissionRequested) {
            // permissionRequested is set only on the notifications page, which passes a nav
            // controller. Navigation starts in the same effect right after launch, without waiting
            // for the permission result.
            navigateToMain(navController = navController!!)
        }
    }
}

/**
 * Navigates to the main route and pops the back stack up to and including the onboarding entry, so
 * Back from main does not return to onboarding.
 */
private fun navigateToMain(navController: NavHostController) {
    navController.navigate("main") {
        popUpTo("onboarding") {
            inclusive = true
        }
    }
}
