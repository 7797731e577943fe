/*
 * Tracks whether the single in-app product "ads_removal_purchased" is owned, and publishes the
 * answer through the removalPurchased LiveData. Every query first suspends in
 * connectBillingClient, which builds a fresh client with this object as its purchase listener and
 * waits for BillingSetupListener to report the setup result. checkPurchases reads existing
 * purchases, and startPurchase prepares flow parameters from fetched product details.
 * onPurchasesUpdated acknowledges a new purchase before marking the removal as bought.
 */
package billing

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingManager(private val context: Context) : PurchasesUpdatedListener {

    /**
     * Set to true when the product is owned or a purchase is acknowledged, and to false when no
     * connection is made or the first owned purchase is not in the PURCHASED state.
     */
    val removalPurchased = MutableLiveData<Boolean>()

    /**
     * Every connectBillingClient call replaces this, and BillingSetupListener reads it to
     * reconnect, so it is internal with a private setter.
     */
    internal var billingClient: BillingClient? = null
        private set
    /**
     * The only product whose details are queried, as a one-time (INAPP) product.
     */
    private val productList = listOf(
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId("ads_removal_purchased")
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    )

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        // Only the first purchase of a successful update is acknowledged, and an OK result with a
        // null list falls through to logging.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            acknowledgePurchase(purchases.firstOrNull())
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // This uses setValue, not postValue, so this path expects to run on the main thread.
            removalPurchased.value = true
        } else {
            Log.i("onPurchasesUpdated", billingResult.debugMessage)
        }
    }

    suspend fun checkPurchases() {
        if (connectBillingClient()) {
            // The result arrives later in the callback, so this function returns before
            // removalPurchased changes on this path.
            billingClient?.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchases ->
                handlePurchasesResult(billingResult, purchases)
            }
        } else {
            // postValue lets this run from whatever thread the coroutine is on.
            removalPurchased.postValue(false)
        }
    }

    fun endConnection() = billingClient?.endConnection()

    suspend fun startPurchase(): Pair<BillingFlowParams?, BillingClient?> {
        // getBillingFlowParams runs first, so the client returned is the one its connection left
        // in billingClient, and either element can be null.
        return Pair(getBillingFlowParams(), billingClient)
    }

    private suspend fun getBillingFlowParams(): BillingFlowParams? {
        var productDetailsList = withContext(Dispatchers.IO) {
            // Retries every 300 ms, at most six more times, while no product details arrive.
            var i = 0
            var list = getProductDetails()
            while (list.isNullOrEmpty()) {
                delay(300)
                i++
                list = getProductDetails()
                if (i > 5) break
            }
            list
        }
        // Only the first entry is used, because productList names one product.
        val selectedSkuDetails = productDetailsList?.firstOrNull()
        return if (selectedSkuDetails != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(selectedSkuDetails)
                    .build()
            )
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        } else {
            Log.w("getBillingFlowParams", "selectedSkuDetails is null")
            null
        }
    }

    private suspend fun getProductDetails() =
        suspendCoroutine { continuation: Continuation<List<ProductDetails>?> ->
            val params =
                QueryProductDetailsParams.newBuilder().setProductList(productList)
            // The query runs in a child coroutine on the caller's context because
            // connectBillingClient suspends, which the suspendCoroutine block cannot do directly;
            // ProductDetailsListener later resumes the outer continuation.
            CoroutineScope(continuation.context).launch {
                if (connectBillingClient()) {
                    billingClient?.queryProductDetailsAsync(params.build(), ProductDetailsListener(continuation))
                } else {
                    // A null result here makes the retry loop in getBillingFlowParams try again.
                    continuation.resume(null)
                    Log.w("getProductDetails", "can't connect to billing client")
                }
            }
        }

    private suspend fun connectBillingClient() = suspendCancellableCoroutine<Boolean> {
        // A new client is built and stored on each call before connecting, so
        // BillingSetupListener's reconnect uses this same instance.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

        if (billingClient != null) {
            if (billingClient!!.isReady) {
                // The isActive check avoids resuming a continuation that was already cancelled.
                if (it.isActive) it.resume(true)
            } else {
                // The coroutine stays suspended until BillingSetupListener resumes it with the
                // setup outcome.
                billingClient!!.startConnection(
                    BillingSetupListener(it, this)
                )
            }
        } else {
            it.resume(false)
        }
    }

    private fun acknowledgePurchase(purchase: Purchase?) {
        purchase?.let {
            // Pending or unspecified purchases are left unacknowledged and do not change
            // removalPurchased.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams) {
                    handleAcknowledgeResult(it)
                }
            }
        }
    }

    private fun handleAcknowledgeResult(billingResult: BillingResult) {
        // Only a successful acknowledgement marks the removal as bought, and a failure is only
        // logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            removalPurchased.value = true
        } else {
            Log.d(
                "",
                "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.debugMessage
            )
        }
    }

    private fun handlePurchasesResult(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        val purchase = purchases.firstOrNull()
        // The billing result is not checked here; with an empty list, purchase is null, so the
        // comparison posts false.
        removalPurchased.postValue(purchase?.purchaseState == Purchase.PurchaseState.PURCHASED)
    }
}
