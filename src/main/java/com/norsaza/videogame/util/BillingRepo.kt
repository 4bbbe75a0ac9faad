package com.norsaza.videogame.util

import com.norsaza.libad.DuckAds

/**
 * The store's product ids and what the user owns. BillingViewModel sets the owned state from
 * DuckBilling; DuckGame and the screens read isPremium. VIP (lifetime or subscription) and ad
 * removal both switch ads off; DuckAds keeps that flag across launches.
 */
object BillingRepo {
    /** Coin packs: consumed when paid, their coins added (BillingViewModel.getSkuCoins). */
    val AUTO_CONSUME_SKUS = listOf("coins_1", "coins_2", "coins_3", "coins_4", "coins_5")
    val INAPP_SKUS = AUTO_CONSUME_SKUS + listOf("remove_ad", "lifetime_premium")
    val SUBSCRIPTION_SKUS = listOf("premium_subscription")

    @Volatile
    private var adFree = false
    @Volatile
    private var lifetimePremium = false
    @Volatile
    private var subsPremium = false

    fun isPremium(): Boolean = lifetimePremium || subsPremium

    fun setAdFree(adFree: Boolean) {
        this.adFree = adFree
        refreshAds()
    }

    fun setLifetimePremium(premium: Boolean) {
        lifetimePremium = premium
        refreshAds()
    }

    fun setSubsPremium(premium: Boolean) {
        subsPremium = premium
        refreshAds()
    }

    private fun refreshAds() {
        DuckAds.refreshShowAdsFlag(!(adFree || isPremium()))
    }
}
