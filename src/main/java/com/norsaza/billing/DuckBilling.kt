/*
 * Keeps one Play Billing connection and turns its callbacks into flows. Connecting in the
 * constructor leads to onBillingSetupFinished, which loads product details and the owned purchases
 * of both product types. Purchases from that refresh and from onPurchasesUpdated both pass through
 * handlePurchases, which consumes, acknowledges or marks each paid one. The shared state is the
 * details map, one nullable flag per known product, a flow of fresh purchases and a channel of
 * consumed ones.
 */
package com.norsaza.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The app's store client over Play Billing. [init] runs once at app start, before any [get].
 * Products in the auto-consume list are consumed as soon as they are paid and then reported on
 * [consumedPurchases]; other products and subscriptions are acknowledged and reported by [isPurchased].
 * All billing answers arrive on the main thread.
 */
class DuckBilling private constructor(
    context: Context,
    private val inAppProductIds: List<String>,
    private val subscriptionProductIds: List<String>,
    private val autoConsumeProductIds: List<String>,
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Every purchase-screen result comes back to this object's onPurchasesUpdated. Pending
     * purchases are allowed here, and handlePurchases skips them until they are paid.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Empty until a details query succeeds. Each answer replaces the whole map, so collectors of
     * getProductDetail see every change.
     */
    private val productDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())

    // null until the store has answered for the product
    private val purchased = (inAppProductIds + subscriptionProductIds)
        .associateWith { MutableStateFlow<Boolean?>(null) }
    /**
     * There is no replay, so a tryEmit with no collector is lost. With collectors, at most 16
     * lists wait for a slow one before tryEmit drops the next.
     */
    private val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 16)
    /**
     * Unbounded, so trySend succeeds while the channel is open and each consumed list waits for a
     * collector. receiveAsFlow gives each list to only one collector.
     */
    private val consumedChannel = Channel<List<String>>(Channel.UNLIMITED)

    /** The product ids of each purchase as it is paid. */
    val newPurchases: Flow<List<String>> = newPurchaseFlow.asSharedFlow()

    /** The product ids of each consumed purchase, delivered once and kept until collected. */
    val consumedPurchases: Flow<List<String>> = consumedChannel.receiveAsFlow()

    init {
        billingClient.startConnection(this)
    }

    /**
     * On a code other than OK nothing is queried and no reconnect is scheduled here, so the
     * purchase flags stay null.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.d("onBillingSetupFinished: %s", billingResult)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails(inAppProductIds, BillingClient.ProductType.INAPP)
            queryProductDetails(subscriptionProductIds, BillingClient.ProductType.SUBS)
            refreshPurchases(BillingClient.ProductType.INAPP)
            refreshPurchases(BillingClient.ProductType.SUBS)
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.w("onBillingServiceDisconnected: reconnecting")
        // Each disconnect schedules one new attempt after 1 s, and a further disconnect schedules
        // the next.
        handler.postDelayed({ billingClient.startConnection(this) }, RECONNECT_DELAY_MS)
    }

    /** Emits once the store has answered, then on every change. */
    fun isPurchased(productId: String): Flow<Boolean> = purchased.getValue(productId).filterNotNull()

    /** The product's details; first() waits until the store has sent them. */
    suspend fun getProductDetail(productId: String): Flow<ProductDetails> =
        productDetails.mapNotNull { it[productId] }

    /**
     * Before the product's details have arrived, this only logs and returns. The purchase itself
     * is not reported here but through onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, productId: String, offerToken: String? = null) {
        val details = productDetails.value[productId]
        if (details == null) {
            Timber.e("launchBillingFlow: no details for %s", productId)
            return
        }
        // In-app products have no subscriptionOfferDetails, so no offer token is set unless one is
        // passed. A subscription with offers A and B and no token given is bought through A.
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // a subscription is bought through one of its offers: the given one, else its first
        (offerToken ?: details.subscriptionOfferDetails?.firstOrNull()?.offerToken)?.let { params.setOfferToken(it) }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e("launchBillingFlow %s: %s", productId, result)
        }
    }

    /**
     * Cancels, errors and an OK with a null list end in the log. The rest are handled as new
     * purchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases, true)
        } else {
            Timber.w("onPurchasesUpdated: nothing bought, %s", billingResult)
        }
    }

    /**
     * Sends one request for all ids of a type. Answers merge into the map, so the in-app and
     * subscription answers add to each other; for example, known {a} plus answer [b] gives {a, b}.
     */
    private fun queryProductDetails(productIds: List<String>, productType: String) {
        if (productIds.isEmpty()) return
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, detailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                productDetails.update { known -> known + detailsList.associateBy { it.productId } }
            } else {
                Timber.e("queryProductDetails %s: %s", productType, result)
            }
        }
    }

    /**
     * Ids of this type that are neither owned nor auto-consumed become false. Owned ones become
     * true only through handlePurchases, and a failed query leaves every flag as it was.
     */
    private fun refreshPurchases(productType: String) {
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        ) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Timber.e("queryPurchases %s: %s", productType, result)
                return@queryPurchasesAsync
            }
            val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .flatMap { it.products }
            // Example: with in-app ids [a, b] and owned [a], b becomes false and a is left to
            // handlePurchases.
            val productIds = if (productType == BillingClient.ProductType.SUBS) subscriptionProductIds else inAppProductIds
            productIds.filter { it !in owned && it !in autoConsumeProductIds }
                .forEach { purchased[it]?.value = false }
            // isNew is false, so purchases found here are not emitted on newPurchases.
            handlePurchases(purchases, false)
        }
    }

    /**
     * If any product of a paid purchase is auto-consumed, the whole purchase is consumed.
     * Otherwise an acknowledged purchase is marked at once, and an unacknowledged one is
     * acknowledged first.
     */
    private fun handlePurchases(purchases: List<Purchase>, isNew: Boolean) {
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                Timber.d("handlePurchases: not paid (yet): %s", purchase)
                continue
            }
            // Emitted before consuming or acknowledging, so it goes out even if that later step
            // fails.
            if (isNew) newPurchaseFlow.tryEmit(purchase.products)
            if (purchase.products.any { it in autoConsumeProductIds }) {
                consume(purchase)
            } else if (purchase.isAcknowledged) {
                setPurchased(purchase)
            } else {
                acknowledge(purchase)
            }
        }
    }

    /**
     * Products are sent only once the store confirms; a failure is only logged.
     */
    private fun consume(purchase: Purchase) {
        billingClient.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result, _ ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                consumedChannel.trySend(purchase.products)
            } else {
                Timber.e("consume %s: %s", purchase.products, result)
            }
        }
    }

    /**
     * Flags turn true only after the acknowledgement succeeds. On failure they keep their earlier
     * value, which may still be null.
     */
    private fun acknowledge(purchase: Purchase) {
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                setPurchased(purchase)
            } else {
                Timber.e("acknowledge %s: %s", purchase.products, result)
            }
        }
    }

    private fun setPurchased(purchase: Purchase) {
        // Products outside the in-app and subscription lists have no flag and are skipped.
        purchase.products.forEach { purchased[it]?.value = true }
    }

    companion object {
        private const val RECONNECT_DELAY_MS = 1000L

        /**
         * A second init replaces the instance that get returns.
         */
        @Volatile
        private var instance: DuckBilling? = null

        /** Once, at app start (MyApp), before the first [get]. */
        fun init(
            context: Context,
            inAppProductIds: List<String>,
            subscriptionProductIds: List<String>,
            autoConsumeProductIds: List<String>,
        ) {
            instance = DuckBilling(context, inAppProductIds, subscriptionProductIds, autoConsumeProductIds)
        }

        /**
         * Throws IllegalStateException with this message if init has not run.
         */
        fun get(): DuckBilling = checkNotNull(instance) { "DuckBilling.init must run before DuckBilling.get()" }
    }
}
