/*
 * Robolectric tests of DuckBilling driven through StoreHook. Each test clears the store,
 * initialises DuckBilling with BillingRepo's product lists and runs the main looper until it is
 * idle. Flows are collected into lists on a Main-dispatcher scope, so an assertion sees every
 * value emitted up to the most recent idle. Flows launched in the store end unpaid, and paid
 * purchases arrive only through StoreHook.deliver.
 */
package com.norsaza.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreHook
import com.norsaza.videogame.util.BillingRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** DuckBilling over the billing stand-in, which answers unpaid; only these tests deliver paid purchases. */
@RunWith(AndroidJUnit4::class)
class DuckBillingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Dispatchers.Main posts to Robolectric's main looper, so collectors advance only when idle()
     * runs; tearDown cancels this scope so collectors do not outlive their test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        idle() // the app's own billing client (MyApp) connects first, then the store forgets it
        // The reset comes after the first idle, so the app's own connection is already made when
        // the store is cleared; the init below then connects on the cleared store.
        StoreHook.reset()
        DuckBilling.init(app, BillingRepo.INAPP_SKUS, BillingRepo.SUBSCRIPTION_SKUS, BillingRepo.AUTO_CONSUME_SKUS)
        idle()
    }

    @After
    fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The returned list stays live: the collector keeps appending after this returns, so an
     * assertion made after a later idle() also sees the later values.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        val values = mutableListOf<T>()
        scope.launch { flow.collect { values += it } }
        idle()
        return values
    }

    /**
     * Builds a purchase from JSON with purchaseState 0, which the billing library reads as
     * purchased, and not yet acknowledged; the second argument is the signature.
     */
    private fun paid(productId: String, token: String) = Purchase(
        """{"productId":"$productId","purchaseToken":"$token","purchaseState":0,"acknowledged":false}""", "test"
    )

    @Test
    fun theCatalogueIsListedAndAPurchaseEndsUnpaid() {
        val billing = DuckBilling.get()
        // Wrapping only the first value of getProductDetail in a one-shot flow makes the collected
        // list hold exactly one element, which single() checks.
        val coins = collect(flow { emit(billing.getProductDetail("coins_2").first()) })
        assertEquals("600 Coins", coins.single().name)
        val vip = collect(flow { emit(billing.getProductDetail("premium_subscription").first()) })
        // Four subscription offers are expected, two on each of the two base plans.
        assertEquals(listOf("p1m", "p1m", "p1y", "p1y"), vip.single().subscriptionOfferDetails!!.map { it.basePlanId })

        val bought = collect(billing.newPurchases)
        val consumed = collect(billing.consumedPurchases)
        // isPurchased emits the current state on collection, so an unpaid flow leaves the single
        // false checked at the end.
        val premium = collect(billing.isPurchased("lifetime_premium"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        billing.launchBillingFlow(activity, "coins_1")
        billing.launchBillingFlow(activity, "lifetime_premium")
        idle()
        // both flows were launched in the store, which ended them unpaid
        assertEquals(listOf("launchBillingFlow coins_1 offer null", "launchBillingFlow lifetime_premium offer null"),
            ShadowLog.getLogsForTag("BillingStandIn").map { it.msg }.filter { it.startsWith("launchBillingFlow") })
        assertTrue(bought.isEmpty() && consumed.isEmpty())
        assertEquals(listOf(false), premium)
    }

    @Test
    fun aPaidCoinPackIsConsumedAndReported() {
        val consumed = collect(DuckBilling.get().consumedPurchases)
        StoreHook.deliver(paid("coins_2", "token-coins"))
        idle()
        assertEquals(listOf(listOf("coins_2")), consumed)
    }

    @Test
    fun aPaidLifetimePremiumIsPurchasedAndStaysSoAfterARestart() {
        val premium = collect(DuckBilling.get().isPurchased("lifetime_premium"))
        StoreHook.deliver(paid("lifetime_premium", "token-vip"))
        idle()
        // Collection began before the delivery, so the list holds the state both before and after
        // it.
        assertEquals(listOf(false, true), premium)

        // A second init acts as a restart: the fresh instance must still report lifetime_premium,
        // while remove_ad, never bought, stays false.
        DuckBilling.init(app, BillingRepo.INAPP_SKUS, BillingRepo.SUBSCRIPTION_SKUS, BillingRepo.AUTO_CONSUME_SKUS)
        idle()
        assertEquals(listOf(true), collect(DuckBilling.get().isPurchased("lifetime_premium")))
        assertEquals(listOf(false), collect(DuckBilling.get().isPurchased("remove_ad")))
    }
}
