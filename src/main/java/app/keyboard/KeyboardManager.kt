/*
 * Wraps the system InputMethodManager to hide or show the soft keyboard and restart input.
 */
package app.keyboard

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardManager(context: Context) : KeyboardController {

    /**
     * The manager is looked up on first use and then reused; NONE mode does no locking, so that
     * first use should come from one thread.
     */
    private val lazyManager = lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun hideKeyboard(binder: IBinder) {
        lazyManager.value.hideSoftInputFromWindow(binder, 0)
    }

    override fun showKeyboard(view: View) {
        lazyManager.value.showSoftInput(view, 0)
    }

    override fun restartInput(view: View) {
        lazyManager.value.restartInput(view)
    }

}
