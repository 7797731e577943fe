/*
 * Completes the suspended product-details query in BillingManager.getProductDetails, passing on
 * the returned list on success and null for any other response code.
 */
package billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProductDetailsListener(
    private val continuation: Continuation<List<ProductDetails>?>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            continuation.resume(productDetailsList)
        } else {
            // The null result makes getBillingFlowParams wait and query again, up to its retry
            // limit.
            continuation.resume(null)
            Log.w(
                "getProductDetails",
                "billing result response: " + billingResult.responseCode
            )
        }
    }
}
