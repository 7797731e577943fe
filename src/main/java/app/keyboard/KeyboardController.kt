/*
 * Contract for hiding the soft keyboard by window token and for showing or restarting input on a
 * view.
 */
package app.keyboard

import android.os.IBinder
import android.view.View

interface KeyboardController {
    fun hideKeyboard(binder: IBinder)

    fun showKeyboard(view: View)

    fun restartInput(view: View)
}
