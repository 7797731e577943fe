/*
 * Resumes the connectBillingClient coroutine with whether billing setup succeeded: true for OK,
 * and false for any other code or a lost connection. A SERVICE_DISCONNECTED result restarts the
 * connection on the manager's current client with this same listener, so the coroutine stays
 * suspended until a final answer.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BillingSetupListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val manager: BillingManager
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Either callback may arrive second, so each one resumes only while the coroutine is still
        // waiting.
        if (continuation.isActive) {
            val responseCode = billingResult.responseCode
            if (responseCode != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                continuation.resume(responseCode == BillingClient.BillingResponseCode.OK)
            } else {
                // The service dropped during setup, so connect again.
                manager.billingClient!!.startConnection(this)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
