/*
 * Shows a dialog about the missing connection while visible is true, and reports the user's choice
 * back as an integer code. The dialog cannot clear visible itself, so hiding it is left to the
 * caller. The retry button checks the network and reports 0 or 1, the middle button reports 2, and
 * the last button ends the Activity.
 */
package dradetec

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.bravenor.spaceoddity.R
import utils.isNetworkAvailable

@Composable
fun NoInternetConnectionDialog(
    visible: Boolean,
    onDismiss: (Int) -> Unit
) {
    // Captured here because the button handlers need it for the network check and to finish the
    // Activity.
    val context = LocalContext.current
    if (visible) {
        // With an empty onDismissRequest, tapping outside the dialog or pressing back leaves it
        // open.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { NoInternetConnectionDialogComposables.dialogBody(currentComposer, 0) },
            title = { NoInternetConnectionDialogComposables.dialogTitle(currentComposer, 0) },
            text = {
                Column {
                    Text(
                        text = stringResource(R.string.no_internet_dialog_message),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // Reports 0 when the connection is back, 1 when still offline.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        onClick = {
                            onDismiss(if (context.isNetworkAvailable()) 0 else 1)
                        }) {
                        NoInternetConnectionDialogComposables.positiveButton(this, currentComposer, 0)
                    }
                    // Reports 2 without any network check.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onDismiss(2) }) { NoInternetConnectionDialogComposables.neutralButton(this, currentComposer, 0) }
                    // Ends the hosting Activity without calling onDismiss. The cast expects the
                    // context to be an Activity.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { (context as Activity).finish() }) { NoInternetConnectionDialogComposables.negativeButton(this, currentComposer, 0) }
                }
            }
        )
    }
}
