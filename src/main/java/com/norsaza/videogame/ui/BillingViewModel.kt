/*
 * Keeps the billing screen's state in one BillingUIState StateFlow and fills it from DuckBilling
 * flows and product-detail queries. On creation, five coroutines watch for new purchases, consumed
 * purchases and ownership of three products. Each one updates BillingRepo flags or coin totals and
 * raises a success flag, which the UI clears through the hide methods. The load methods copy coin,
 * subscription and one-time product details into the state, and they group subscription offers by
 * base plan id. Items in vipList are either one base plan's list of offers or a ProductDetails,
 * and getSkuDesc, buySku and getBuyNow branch on that type.
 */
package com.norsaza.videogame.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norsaza.billing.DuckBilling
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.util.BillingRepo
import com.norsaza.videogame.util.DuckGame
import com.android.billingclient.api.ProductDetails
import com.gameemu.classic.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class BillingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    private val sp: SharedPreferences,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * Every update copies the current state and changes only some fields, so fields set by other
     * calls are kept; outside code sees only the read-only uiState.
     */
    private val _uiState = MutableStateFlow(BillingUIState())
    val uiState: StateFlow<BillingUIState> = _uiState

    init {
        viewModelScope.launch {
            // New purchases are only logged here; coins are granted in the consumed-purchases
            // collector below.
            DuckBilling.get().newPurchases.collect { purchases ->
                Timber.d("买了sku:${purchases}")
            }
        }
        viewModelScope.launch {
            DuckBilling.get().consumedPurchases.collect { purchases ->
                Timber.d("买了消耗的sku:${purchases}")
                // Only the first product id of each consumed batch is priced, and getSkuCoins
                // suspends while its details load, so the coin grant and success flag follow
                // afterwards.
                val sku = getSkuCoins(purchases[0])
                DuckGame.addCoins(sku)
                _uiState.value = _uiState.value.copy(buyCoinSuccess = true)
            }
        }
        viewModelScope.launch {
            // This runs for each value the flow emits, so BillingRepo follows both gaining and
            // losing the ad-free state.
            DuckBilling.get().isPurchased("remove_ad").collect {
                Timber.d("买了去广告吗:${it}")
                BillingRepo.setAdFree(it)
                // Show the ad-removal success dialog only once
                if (it && !sp.getBoolean("is_ad_dlg_showed", false)) {
                    // apply writes to disk in the background, but the in-memory preferences return
                    // true at once, so a later true value does not show the dialog again.
                    val editor = sp.edit()
                    editor.putBoolean("is_ad_dlg_showed", true)
                    editor.apply()
                    _uiState.value = _uiState.value.copy(buyRemoveAdSuccess = true)
                }
            }
        }
        viewModelScope.launch {
            DuckBilling.get().isPurchased("lifetime_premium").collect {
                Timber.d("买了终生会员吗:${it}")
                BillingRepo.setLifetimePremium(it)
                // refreshPremium must run after setLifetimePremium so that the state picks up the
                // new flag.
                refreshPremium()
                // A false value leaves buyVipSuccess unchanged; only hideBuyVIPSuccess resets it.
                if (it)
                    _uiState.value = _uiState.value.copy(buyVipSuccess = true)
            }
        }
        viewModelScope.launch {
            DuckBilling.get().isPurchased("premium_subscription").collect {
                Timber.d("买了订阅会员吗:${it}")
                BillingRepo.setSubsPremium(it)
                refreshPremium()
                if (it)
                    _uiState.value = _uiState.value.copy(buyVipSuccess = true)
            }
        }
    }

    /**
     * Copies BillingRepo's current premium answer into the state; it is called after each premium
     * flag change.
     */
    fun refreshPremium() {
        val isPremiumVal = BillingRepo.isPremium()
        Timber.d("vm刷新会员 开始: $isPremiumVal")
        _uiState.value = _uiState.value.copy(isPremium = isPremiumVal)
    }

    // The coin amount is the product name with its letters stripped
    suspend fun getSkuCoins(productID: String): Int {
        val result =
            DuckBilling.get().getProductDetail(productID)
        // first() takes the first ProductDetails the flow emits and stops collecting.
        val name = result.first().name
        // Example: a name of "500 Coins" loses its letters to give "500 ", which trims to "500"
        // and returns 500.
        val sku = name.replace("[A-Za-z]".toRegex(), "").trim()
        Timber.d("getSkuCoins: sku金币: $sku")
        return sku.toInt()
    }

    fun getCoinsList() {
        viewModelScope.launch {
            val detailList = mutableListOf<ProductDetails>()
            // Details load one id at a time in AUTO_CONSUME_SKUS order, and the list is published
            // only after all have loaded, so coinSkus keeps that order.
            for (id in BillingRepo.AUTO_CONSUME_SKUS) {
                val result = DuckBilling.get().getProductDetail(id)
                detailList.add(result.first())
            }
            Timber.d("getCoinsSku: $detailList")
            _uiState.value = _uiState.value.copy(coinSkus = detailList)
        }
    }

    fun getSubsList() {
        viewModelScope.launch {
            for (id in BillingRepo.SUBSCRIPTION_SKUS) {
                val result = DuckBilling.get().getProductDetail(id)
                val resultProduct = result.first()
                // subsSkus is replaced by a one-element list for each id, so after the loop it
                // holds the last id's details.
                _uiState.value = _uiState.value.copy(
                    subsSkus = listOf(resultProduct)
                )
                Timber.d("getSubsList: $resultProduct")
                // subscriptionOfferDetails is null for products without subscription offers, and
                // then basePlanMap is left as it was.
                val offerDetails = resultProduct.subscriptionOfferDetails
                if (offerDetails != null) {
                    for (details in offerDetails) {
                        Timber.d(
                            "basePlanId: ${details.basePlanId}\n" +
                                    "pricingPhases:${details.pricingPhases}\n" +
                                    "offerId: ${details.offerId}\n" +
                                    "offerToken: ${details.offerToken}\n" +
                                    "offerTags: ${details.offerTags}"
                        )
                    }
                    // Each id's offers are grouped and replace the previous basePlanMap.
                    getBasePlanSkus(offerDetails)
                }
            }

        }
    }

    fun getOneTimeInAppList() {
        viewModelScope.launch {
            val detailList = mutableListOf<ProductDetails>()
            // This order, remove_ad then lifetime_premium, is the order these items take in
            // oneTimeInAppSkus.
            for (id in listOf("remove_ad", "lifetime_premium")) {
                val result = DuckBilling.get().getProductDetail(id)
                detailList.add(result.first())
            }
            Timber.d("getOneTimeInAppSkuList: $detailList")
            _uiState.value = _uiState.value.copy(oneTimeInAppSkus = detailList)
        }
    }

    fun buyInApps(context: Context, data: ProductDetails) {
        // The cast requires an Activity context; only the product id is passed on.
        DuckBilling.get().launchBillingFlow(context as Activity, data.productId)
    }

    // Prefers the offer token of a promotional offer, falls back to the base plan
    fun buySubs(
        context: Context?,
        list: List<ProductDetails.SubscriptionOfferDetails>
    ) {

        // Both helpers return the last matching entry in list order. offerToken stays null only
        // when the list has neither a promotional offer nor a plain base plan entry.
        var offerToken = getBasePlanOfferSku(list.toMutableList())?.offerToken

        if (offerToken == null)
            offerToken = getBasePlanSku(list.toMutableList())?.offerToken

        // The product id is fixed, so every offer list passed here is treated as belonging to
        // premium_subscription.
        DuckBilling.get().launchBillingFlow(
            context as Activity,
            "premium_subscription",
            offerToken,
        )
    }

    /**
     * Clears the flag set by the consumed-purchases collector.
     */
    fun hideBuyCoinSuccess() {
        _uiState.value = _uiState.value.copy(buyCoinSuccess = false)
    }

    fun hideBuyVIPSuccess() {
        _uiState.value = _uiState.value.copy(buyVipSuccess = false)
    }

    fun hideBuyRemoveAdSuccess() {
        _uiState.value = _uiState.value.copy(buyRemoveAdSuccess = false)
    }

    /**
     * Keeps the last entry with no offerId, which is how Play Billing marks a plain base plan;
     * returns null for an empty list.
     */
    fun getBasePlanSku(value: MutableList<ProductDetails.SubscriptionOfferDetails>): ProductDetails.SubscriptionOfferDetails? {
        var res: ProductDetails.SubscriptionOfferDetails? = null
        for (basePlan in value) {
            if (basePlan.offerId == null)
                res = basePlan
        }
        return res
    }

    /**
     * Mirrors getBasePlanSku but keeps the last entry that does have an offerId.
     */
    fun getBasePlanOfferSku(value: MutableList<ProductDetails.SubscriptionOfferDetails>): ProductDetails.SubscriptionOfferDetails? {
        var res: ProductDetails.SubscriptionOfferDetails? = null
        for (offerId in value) {
            if (offerId.offerId != null)
                res = offerId
        }
        return res
    }

    fun getSubsSkuCurrencyCode(it: ProductDetails.SubscriptionOfferDetails?): String {
        if (it == null)
            return ""
        // Only the first pricing phase is read; any later phases are ignored.
        return it.pricingPhases.pricingPhaseList[0].priceCurrencyCode
    }

    fun getSubsSkuPrice(it: ProductDetails.SubscriptionOfferDetails?): String {
        if (it == null)
            return ""
        // Example: 4990000 micros divided by 1000000 gives 4.99, returned as "4.99".
        return (it.pricingPhases.pricingPhaseList[0].priceAmountMicros / 1000000F).toString()
    }

    // Groups the offers by their base plan id
    private fun getBasePlanSkus(subsSkus: MutableList<ProductDetails.SubscriptionOfferDetails>) {
        // Example: offers (p1m, no offer), (p1m, trial) and (p1y, no offer) give p1m with two
        // entries and p1y with one. mutableMapOf keeps insertion order.
        val subscriptionSkus = mutableMapOf<String, MutableList<ProductDetails.SubscriptionOfferDetails>>()
        for (basePlan in subsSkus) {
            val sku = basePlan.basePlanId
            if (sku in subscriptionSkus) {
                subscriptionSkus[sku]?.add(basePlan)
            } else {
                subscriptionSkus[sku] = mutableListOf(basePlan)
            }
        }
        _uiState.value = _uiState.value.copy(basePlanMap = subscriptionSkus)
    }

    fun getBuyVipList() {
        // Both loads run in launched coroutines and return at once, so the lists read below are
        // whatever the state held when this line ran.
        getSubsList()
        getOneTimeInAppList()
        val arr = mutableListOf<Any>()
        arr.addAll(uiState.value.basePlanMap.values)
        arr.addAll(uiState.value.oneTimeInAppSkus)
        _uiState.value = _uiState.value.copy(vipList = arr)
    }

    /**
     * Returns the name of the first product in subsSkus that has an offer with the same base plan
     * id, or an empty string when none matches.
     */
    fun getSubsSkuName(basePlanSku: ProductDetails.SubscriptionOfferDetails?): String {
        uiState.value.subsSkus.forEach {
            it.subscriptionOfferDetails?.forEach { subOffer ->
                if (subOffer.basePlanId == basePlanSku?.basePlanId)
                    return it.name
            }
        }
        return ""
    }

    /**
     * The result depends only on the first element's base plan id: p1m and p1y give the monthly
     * and yearly texts. The loops only yield an empty string when subsSkus holds no offers.
     */
    private fun getSubsSkuDesc(basePlanSku: MutableList<ProductDetails.SubscriptionOfferDetails>): String {
        uiState.value.subsSkus.forEach {
            it.subscriptionOfferDetails?.forEach { subOffer ->
                if (basePlanSku[0].basePlanId == "p1m")
                    return context.getString(R.string.monthly_subs_desc)
                if (basePlanSku[0].basePlanId == "p1y")
                    return context.getString(R.string.yearly_subs_desc)
            }
        }
        return ""
    }

    fun getSkuDesc(detail: Any): String {

        // A MutableList is taken to be one base plan's offer group from basePlanMap; erasure means
        // its element type is not checked at runtime.
        return if (detail is MutableList<*>) {
            getSubsSkuDesc(detail as MutableList<ProductDetails.SubscriptionOfferDetails>)
        } else if (detail is ProductDetails) {
            detail.description
        } else
            ""
    }

    fun buySku(context: Context, any: Any) {
        // Dispatches on the same two item shapes as getSkuDesc.
        if (any is MutableList<*>) {
            buySubs(context, any as MutableList<ProductDetails.SubscriptionOfferDetails>)
        } else if (any is ProductDetails) {
            buyInApps(context, any)
        }
    }

    fun getBuyNow(sku: Any): String {

        // The catch turns an empty list (index 0) or elements of another type into an empty label;
        // other plan ids also fall through to an empty string.
        try {
            if (sku is MutableList<*>) {
                sku as MutableList<ProductDetails.SubscriptionOfferDetails>
                if (sku[0].basePlanId == "p1m")
                    return context.getString(R.string.free7day).uppercase()
                if (sku[0].basePlanId == "p1y")
                    return context.getString(R.string.free30day).uppercase()
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

}
