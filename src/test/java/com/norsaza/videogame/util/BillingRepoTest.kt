package com.norsaza.videogame.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.libad.DuckAds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BillingRepoTest {
    @Test
    fun adRemovalOrVipSwitchesAdsOffAndPremiumIsLifetimeOrSubscription() {
        DuckAds.install(ApplicationProvider.getApplicationContext<Application>(), "", true)
        BillingRepo.setAdFree(true)
        BillingRepo.setLifetimePremium(false)
        BillingRepo.setSubsPremium(true)
        assertEquals(listOf(true, false), listOf(BillingRepo.isPremium(), DuckAds.shouldShowAd))
        BillingRepo.setAdFree(false)
        assertEquals(false, DuckAds.shouldShowAd)
        BillingRepo.setSubsPremium(false)
        assertEquals(listOf(false, true), listOf(BillingRepo.isPremium(), DuckAds.shouldShowAd))
    }
}
