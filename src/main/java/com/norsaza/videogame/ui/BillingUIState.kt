/*
 * Holds an immutable snapshot of billing product details, subscription offers and purchase-result
 * flags; every field defaults to empty or false, so a no-argument instance is a valid starting
 * state.
 */
package com.norsaza.videogame.ui

import com.android.billingclient.api.ProductDetails

data class BillingUIState(
    val coinSkus: List<ProductDetails> = emptyList(),

    val subsSkus: List<ProductDetails> = emptyList(),
    val isPremium: Boolean = false,

    val oneTimeInAppSkus: List<ProductDetails> = emptyList(),
    val basePlanMap: Map<String, MutableList<ProductDetails.SubscriptionOfferDetails>> = emptyMap(),

    val vipList: List<Any> = emptyList(),

    val buyCoinSuccess: Boolean = false,

    val buyVipSuccess: Boolean = false,

    val buyRemoveAdSuccess: Boolean = false,
)
