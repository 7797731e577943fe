/*
 * Shared Compose dialogs for the main screen: an ad-free purchase prompt that starts Play billing
 * through the view model, a month-and-year picker built on an inflated platform DatePicker, a
 * loading dialog whose message grows more urgent over time and then offers a reload, and a host
 * for a native ad view. Each one renders only while its visible flag is true or its input is
 * non-null. Each reports back through callbacks, so the caller owns the visibility state and must
 * set it to false in response. In the purchase path, the dialog's button closes the dialog and
 * launches a coroutine in the view model scope. That coroutine calls purchaseAdsFree, which gets
 * the billing parameters and client from the view model, and a failed start shows a toast.
 */
package dradetec

import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.bravenor.spaceoddity.R
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel

/**
 * Shows the ad-free offer while visible. Dismissal and the confirm button both call
 * onDismiss(false), so the caller hides the dialog either way, and the purchase runs after the
 * dialog is gone.
 */
@Composable
fun AdsFreePurchaseInfoDialog(
    visible: Boolean,
    viewModel: MainScreenViewModel,
    onDismiss: (Boolean) -> Unit
) {
    val context = LocalContext.current
    if (visible) {
        AlertDialog(
            onDismissRequest = {
                onDismiss(false)
            },
            title = {
                Text(text = stringResource(R.string.ads_free_purchase_dialog_title))
            },
            text = {
                Text(text = stringResource(R.string.ads_free_purchase_dialog_info))
            },
            confirmButton = {
                TextButton(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    onClick = {
                        onDismiss(false)
                        viewModel.viewModelScope.launch {
                            // This runs in viewModelScope rather than a composition scope, so the
                            // purchase keeps going after the dialog leaves composition. The
                            // context is cast because launching the billing flow needs an
                            // Activity.
                            val purchased = purchaseAdsFree(viewModel, context as Activity)
                            // False covers both missing billing parameters and a non-OK launch
                            // response.
                            if (!purchased){
                                Toast.makeText(
                                    context,
                                    R.string.ads_free_something_wrong,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }) {
                    Text(text = stringResource(R.string.ads_free_purchase_dialog_ok_button))
                }
            },

            )
    }
}

/**
 * Starts the Play billing flow for the ads removal with the parameters the view model queried.
 * Returns false when they could not be had (no connection to Play) or the flow did not start.
 */
suspend fun purchaseAdsFree(viewModel: MainScreenViewModel, activity: Activity): Boolean {
    // Either half of the returned pair may be null, and each null is checked on the next line.
    val (billingFlowParams, billingClient) = viewModel.queryPurchases()
    if (billingFlowParams == null || billingClient == null) return false
    // Only the launch result is checked here; whether the purchase itself succeeds is not part of
    // this return value.
    return billingClient.launchBillingFlow(activity, billingFlowParams).responseCode == BillingClient.BillingResponseCode.OK
}

/**
 * The picker shown while [state] is true; [onClosed] tells whether a date was confirmed.
 */
@Composable
fun DatePickerDialog(state: MutableState<Boolean>, onClosed: (Boolean) -> Unit) {
    DatePickerDialog(onDateChanged = { onClosed(true) }, visible = state.value,
        onVisibleChanged = { state.value = it; if (!it) onClosed(false) })
}

/**
 * Month-and-year picker. onDateChanged receives Pair(year, month) with DatePicker's zero-based
 * month, so March 2023 arrives as Pair(2023, 2).
 */
@Composable
fun DatePickerDialog(
    onDateChanged: (Pair<Int, Int>) -> Unit,
    visible: Boolean,
    onVisibleChanged: (Boolean) -> Unit
) {
    if (visible) {

        // Set by the AndroidView update block so the OK button can read the picker's current
        // values; it stays null until that block has run.
        var datePicker: DatePicker? = null

        // Epoch-millisecond bounds handed to DatePicker.minDate and maxDate, which stop the
        // spinners from moving outside that range.
        val minDate = 1641078000000L // 2022-01-02
        val maxDate = 1703890800000L // 2023-12-30

        // Tapping outside or pressing back only asks the caller to hide the dialog; no date is
        // reported.
        Dialog(
            onDismissRequest = {
                onVisibleChanged(false)
            }
        ) {
            Column(modifier = Modifier) {
                // The factory inflates the layout once, and the cast requires the layout's root to
                // be a DatePicker. The update block reruns on recomposition, reapplying the bounds
                // and hiding the day spinner again.
                AndroidView(
                    factory = { context ->
                        LayoutInflater.from(context).inflate(R.layout.date_picker_dialog, null, false) as DatePicker
                    },
                    modifier = Modifier.wrapContentSize(),
                    update = { view ->
                        datePicker = view
                        view.minDate = minDate
                        view.maxDate = maxDate

                        // Hide the day spinner so only month and year can be picked
                        val daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android")
                        if (daySpinnerId != 0) {
                          // The id is looked up by name in the platform package, where 0 means no
                          // match. findViewById can still return null when the picker uses a
                          // layout without that spinner, so both checks leave the picker unchanged
                          // in those cases.
                          val daySpinner = view.findViewById<View>(daySpinnerId)
                          if (daySpinner != null) {
                              // GONE also removes the spinner's space from the layout, so the
                              // month and year spinners close up.
                              daySpinner.visibility = View.GONE
                          }
                        }
                    }
                )
                Row(
                    modifier = Modifier.padding(4.dp).align(Alignment.CenterHorizontally)
                ) {
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            onVisibleChanged(false)
                        }
                    ) {
                        Text(text = stringResource(R.string.dialog_close_button))
                    }
                    // OK reports the date only when the picker view has been captured, then hides
                    // the dialog in either case.
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            datePicker?.run{
                                onDateChanged(
                                    Pair(this.year, this.month)
                                )
                            }
                            onVisibleChanged(false)
                        }
                    ) {
                        Text(text = stringResource(R.string.dialog_ok_button))
                    }
                }
            }
        }
    }
}

/**
 * Loading dialog that back press and outside taps cannot close, so it stays until the caller sets
 * visible to false.
 */
@Composable
fun DialogProgressBar(
    visible: Boolean,
    onContentReloadButtonClick: (Boolean)->Unit
) {
    if (visible) {
        // Used only as the LaunchedEffect key; each reload click increments it, which restarts the
        // message timeline.
        val attempts = remember { mutableStateOf(0) }


        // The strings are resolved here because stringResource is composable and cannot be called
        // inside the LaunchedEffect coroutine.
        val loadingMessage = stringResource(R.string.loading_dialog_message)
        val loadingMessageLonger = stringResource(R.string.loading_dialog_message_longer)
        val loadingMessageMuchLonger = stringResource(R.string.loading_dialog_message_much_longer)
        val loadingMessageError = stringResource(R.string.loading_dialog_message_something_wrong)

        // remember keeps the current message across recompositions, starting from the first
        // message.
        var loadingDialogMessage = remember { mutableStateOf(loadingMessage) }
        val reloadButtonVisible = remember{ mutableStateOf(false) }
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            // animateContentSize smooths the resize when the message length changes or the reload
            // button appears.
            Column(
                modifier = Modifier.animateContentSize()
                    .background(
                        MaterialTheme.colorScheme.surface,
                        RoundedCornerShape(8.dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(80.dp)
                        .padding(3.dp),
                    color = MaterialTheme.colorScheme.primary,
                    strokeWidth = 4.dp
                )
                Text(
                    text = loadingDialogMessage.value,
                    modifier = Modifier.padding(4.dp).widthIn(max = 200.dp).wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Appears only when the timeline finishes. Clicking hides it, increments attempts
                // and calls onContentReloadButtonClick(true).
                if (reloadButtonVisible.value) {
                    TextButton(
                        modifier = Modifier.wrapContentSize(),
                        onClick = {
                            reloadButtonVisible.value = false
                            attempts.value++
                            onContentReloadButtonClick(true)
                        }
                    ) {
                        Text(text = stringResource(R.string.reload_button_text))
                    }
                }
            }
        }

        // Restarts whenever attempts changes and is cancelled when the dialog leaves composition.
        // The first message shows at 0 s, the longer one at 10 s, the much longer one at 15 s, and
        // the error with the reload button at 20 s. A reload pressed at 25 s restarts the
        // sequence, so the error returns at 45 s.
        LaunchedEffect(attempts.value) {
            loadingDialogMessage.value = loadingMessage
            delay(10000)
            loadingDialogMessage.value = loadingMessageLonger
            delay(5000)
            loadingDialogMessage.value = loadingMessageMuchLonger
            delay(5000)
            loadingDialogMessage.value = loadingMessageError
            reloadButtonVisible.value= true
        }
    }
}

/**
 * Shows a native ad only once its LiveData reports true; a null pair renders nothing.
 */
@Composable
fun NativeAdItem(nativeAd: Pair<NativeAdView, LiveData<Boolean>>?){
    nativeAd?.let{
        val adView = nativeAd.first
        // Starts as false until the LiveData emits, so the ad is hidden on the first frame.
        val hasMedia = nativeAd.second.observeAsState(false)

        // The parent check skips the view while it is attached elsewhere, because a View can have
        // only one parent.
        if (hasMedia.value && adView.parent == null) {
            // The factory returns the existing ad view instead of building a new one, so the ad's
            // state carries over.
            AndroidView(
                factory = { adView },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 3.dp, vertical = 4.dp)
            )
        }
    }
}
