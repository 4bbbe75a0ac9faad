/*
 * Robolectric tests of the coin and VIP purchase screens reached from the Profile tab. StoreHook
 * drives the billing layer. A purchase flow started by a tap is only logged under the
 * BillingStandIn tag and ends unpaid, while pay() delivers a paid Purchase as if the store had
 * answered. Rule order matters: the store is reset before the activity starts. After each test the
 * premium and ad-free flags in BillingRepo are turned back off, because they outlive the activity.
 * Coin rows are classic Views found by walking the decor view, whereas the VIP screen is checked
 * through Compose nodes.
 */
package com.norsaza.videogame.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StoreHook
import com.norsaza.billing.DuckBilling
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.ui.androidview.BuyCoinsItemView
import com.norsaza.videogame.util.BillingRepo
import com.norsaza.videogame.util.DuckGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Buy coins and Buy VIP (issue 10) over the billing stand-in, which answers unpaid; paid purchases come from the test. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class BillingScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule(order = 0)
    val store = object : ExternalResource() {
        // Runs before the activity rule at order 1 launches the activity.
        override fun before() = StoreHook.reset()
        override fun after() {
            StoreHook.reset()
            // what a paid purchase switched on stays in these objects for the next tests of this JVM
            BillingRepo.setAdFree(false)
            BillingRepo.setLifetimePremium(false)
            BillingRepo.setSubsPremium(false)
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<GamesActivity>()

    @get:Rule(order = 2)
    val ads = FreshAdRetries()

    private fun openProfileRow(row: String) {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Profile").performClick()
        rule.awaitText(row)
        // performScrollTo comes first because the row may lie below the visible part of the
        // profile list.
        rule.onNodeWithText(row).performScrollTo().performClick()
    }

    private fun coinItems(): List<BuyCoinsItemView> {
        // Depth-first walk that returns the view and every descendant in child order, so
        // coinItems()[0] is the first coin row in the hierarchy.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(rule.activity.window.decorView).filterIsInstance<BuyCoinsItemView>()
    }

    /** The billing stand-in started the store's purchase flow for [productId] (which it ends unpaid). */
    private fun launched(productId: String) =
        ShadowLog.getLogsForTag("BillingStandIn").any { it.msg.startsWith("launchBillingFlow $productId ") }

    /**
     * An unacknowledged purchase record whose token is built from the product id, e.g. coins_2
     * gives token-coins_2.
     */
    private fun pay(productId: String) = StoreHook.deliver(Purchase(
        """{"productId":"$productId","purchaseToken":"token-$productId","purchaseState":0,"acknowledged":false}""", "test"
    ))

    @Test
    fun coinPacksAreListedAndAnUnpaidPurchaseAddsNothing() {
        openProfileRow("Get coins")
        // Five packs are expected, and their coin labels are then compared in list order.
        rule.await { coinItems().size == 5 }
        assertEquals(listOf("100", "600", "1300", "2800", "7500"), coinItems().map { it.tvCoinNum.text.toString() })
        val coins = DuckGame.getCoins()
        rule.runOnUiThread { coinItems()[0].performClick() }
        // The log line proves the flow started; waitForIdle then lets any purchase handling finish
        // before the coin count is compared.
        rule.await { launched("coins_1") }
        rule.waitForIdle()
        assertEquals(coins, DuckGame.getCoins())
    }

    @Test
    fun coinRowsFollowAChangedProductList() {
        openProfileRow("Get coins")
        rule.await { coinItems().size == 5 }
        // a later answer lists the packs in another order: each row shows and buys the pack now in its place
        val vm = ViewModelProvider(rule.activity)[BillingViewModel::class.java]
        // _uiState is private, so reflection reaches the MutableStateFlow to push a reordered
        // list, as if a later product answer had arrived.
        @Suppress("UNCHECKED_CAST")
        val state = BillingViewModel::class.java.getDeclaredField("_uiState").apply { isAccessible = true }.get(vm) as MutableStateFlow<BillingUIState>
        rule.runOnUiThread { state.value = state.value.copy(coinSkus = state.value.coinSkus.reversed()) }
        rule.await { coinItems().map { it.tvCoinNum.text.toString() } == listOf("7500", "2800", "1300", "600", "100") }
        rule.runOnUiThread { coinItems()[0].performClick() }
        // After the reversal the first row holds coins_5 (7500), so the tap must launch that
        // product and not the one first bound to the row.
        rule.await { launched("coins_5") }
    }

    @Test
    fun aPaidCoinPackAddsItsCoinsOnceAndShowsTheSuccessDialog() {
        openProfileRow("Get coins")
        rule.await { coinItems().size == 5 }
        val coins = DuckGame.getCoins()
        pay("coins_2")
        // coins_2 is the 600 pack: starting from 250 coins the wait ends at 850, and the equality
        // after the dialog confirms the pack was not counted twice.
        rule.await { DuckGame.getCoins() == coins + 600 }
        rule.awaitNode(isDialog())
        // The success dialog shows the new total.
        rule.awaitText("${coins + 600}")
        assertEquals(coins + 600, DuckGame.getCoins())
    }

    @Test
    fun vipPlansAreListedAndTappingOneStartsItsPurchase() {
        openProfileRow("Upgrade to VIP")
        rule.awaitText("Monthly VIP: no ads and all premium games")
        rule.onNode(hasText("Yearly VIP: no ads and all premium games")).assertExists()
        rule.onNodeWithText("Remove Ads", substring = true).assertExists()
        rule.onNodeWithText("$2.99").assertExists()
        rule.onNodeWithText("Lifetime VIP").assertExists()
        // The free-trial button starts the monthly subscription purchase; since that purchase ends
        // unpaid, premium stays off.
        rule.onNodeWithText("TRY 7 DAYS FREE").performClick()
        rule.await { launched("premium_subscription") }
        rule.waitForIdle()
        assertFalse(BillingRepo.isPremium())
    }

    @Test
    fun paidLifetimeVipMakesTheAppPremium() {
        openProfileRow("Upgrade to VIP")
        rule.awaitText("Lifetime VIP")
        pay("lifetime_premium")
        rule.await { BillingRepo.isPremium() }
        rule.awaitNode(isDialog())
        // A lifetime VIP also turns ads off.
        assertFalse(DuckAds.shouldShowAd)
        // back on the profile, the card has the VIP look
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.awaitText("VIP")
    }

    @Test
    fun paidAdRemovalTurnsAdsOffAndThanksOnce() {
        openProfileRow("Upgrade to VIP")
        rule.awaitText("Remove Ads")
        pay("remove_ad")
        rule.await { !DuckAds.shouldShowAd }
        rule.awaitNode(isDialog())
        // The stored is_ad_dlg_showed flag records that the thank-you dialog has been shown.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(rule.activity).getBoolean("is_ad_dlg_showed", false))
        assertFalse(BillingRepo.isPremium())
    }

    @Test
    fun skuCoinsComeFromThePackNameAndASubscriptionIsBoughtThroughItsOffer() {
        rule.awaitText("Recommended for you")
        val vm = ViewModelProvider(rule.activity)[BillingViewModel::class.java]
        // coins_3 is the 1300 pack.
        assertEquals(1300, runBlocking { vm.getSkuCoins("coins_3") })

        val monthly = runBlocking { DuckBilling.get().getProductDetail("premium_subscription").first() }
            .subscriptionOfferDetails!!.filter { it.basePlanId == "p1m" }
        // single fails unless exactly one p1m offer has an offerId and, in the next assertion,
        // exactly one has none.
        val offer = monthly.single { it.offerId != null }
        assertEquals(offer, vm.getBasePlanOfferSku(monthly.toMutableList()))
        assertEquals(monthly.single { it.offerId == null }, vm.getBasePlanSku(monthly.toMutableList()))
        // buySubs must launch with the offer's token, not the base plan's, as the exact log line
        // checks.
        rule.runOnUiThread { vm.buySubs(rule.activity, monthly) }
        assertTrue(ShadowLog.getLogsForTag("BillingStandIn").any { it.msg == "launchBillingFlow premium_subscription offer ${offer.offerToken}" })
    }
}
