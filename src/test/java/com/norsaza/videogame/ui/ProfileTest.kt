/*
 * Drives the profile tab of GamesActivity in Robolectric against the local test game server,
 * covering the profile card, sign-in, daily check-in, a rewarded ad with no fill, the
 * coin-to-coupon exchange, unlocking a premium game with a coupon, and the rows that open other
 * screens or apps. Each test starts on the home screen and waits for it before moving on. Coin and
 * coupon balances are read and set directly through DuckGame, and each test takes its baseline
 * just before acting instead of assuming starting values. Platform AlertDialogs are reached
 * through ShadowAlertDialog, not the Compose tree.
 */
package com.norsaza.videogame.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.UnlockGameEvent
import com.norsaza.videogame.util.DuckGame
import com.hwangjr.rxbus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The profile tab (issue 9), signed out at start, against the game-server stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    /**
     * Touching TestServer.url starts the shared server and sets gameserver.url before any activity
     * makes its first request.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    /**
     * Order 0 makes FreshAdRetries wrap the activity rule, so its setup runs before GamesActivity
     * launches and its teardown runs after the activity closes.
     */
    @get:Rule(order = 0)
    val ads = FreshAdRetries()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<GamesActivity>()

    /**
     * "Check in" appears only once the profile tab is composed, so waiting for it confirms the tab
     * switch.
     */
    private fun openProfile() {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Profile").performClick()
        rule.awaitText("Check in")
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    // a row of the profile, scrolled into view first
    private fun row(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /**
     * The dispatcher is driven on the UI thread, and waitForIdle then lets navigation settle
     * before the next lookup.
     */
    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * which is a DialogInterface.BUTTON_* constant; the call throws if no AlertDialog has been
     * shown yet.
     */
    private fun alertButton(which: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        rule.waitForIdle()
    }

    @Test
    fun profileShowsTheCardBalancesAndRows() {
        openProfile()
        rule.onNode(hasText("Sign in") and hasText("Sign in to keep your score")).assertExists()
        rule.onNode(hasText("${DuckGame.getCoins()}") and hasText("Coins")).assertExists()
        for (row in listOf("Get coins", "Upgrade to VIP", "Downloads", "Cloud saves", "Plugin settings", "Feedback",
            "Rate the app", "Settings", "About")) {
            rule.onNodeWithText(row).assertExists()
        }
        assertTrue(ShadowLog.getLogsForTag("AnalyticsStandIn").any { "screen_name=ProfileScreen" in it.msg })
    }

    @Test
    fun signInButtonFillsTheCardAndCancellingLeavesItSignedOut() {
        openProfile()
        // The shadow records the activity the card starts for a result, so the test can answer it.
        val shadow = shadowOf(rule.activity)
        click("Sign in")
        rule.waitForIdle()
        // Answering with RESULT_CANCELED and no data is the case the screen reports as "Sign-in
        // cancelled".
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        rule.awaitText("Sign-in cancelled")

        // With this property set, the next sign-in resolves to the account it describes (shown as
        // Ann, score 0); finally clears it so other tests start signed out.
        System.setProperty("signin.account", "ann@example.com|Ann|g-ann")
        try {
            click("Sign in")
            rule.waitForIdle()
            val started = shadow.nextStartedActivityForResult.intent
            shadow.receiveResult(started, Activity.RESULT_OK, Intent(started))
            rule.awaitText("Ann")
            rule.awaitText("Score: 0")
        } finally {
            System.clearProperty("signin.account")
        }
    }

    @Test
    fun checkInAddsTheDaysCoinsOncePerDay() {
        openProfile()
        val before = DuckGame.getCoins()
        click("Check in")
        // The first tap opens a dialog whose confirm button also reads "Check in", so two nodes
        // exist and the last one is the dialog's.
        rule.await { rule.onAllNodesWithText("Check in").fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("Check in").onLast().performClick()
        rule.await { DuckGame.getCoins() == before + 5 }
        rule.awaitText("${before + 5}")

        // today is signed now: the strip shows it done and the button adds nothing
        click("Check in")
        // ✓ marks today as done in the week strip.
        rule.awaitText("✓")
        rule.onAllNodesWithText("Check in").onLast().performClick()
        rule.waitForIdle()
        // Nothing should change here, so there is no condition to await; the sleep gives any
        // background write time to land before the balance is compared.
        Thread.sleep(500)
        rule.waitForIdle()
        assertEquals(before + 5, DuckGame.getCoins())
    }

    @Test
    fun rewardedAdWithNoFillAddsNothingAndFreesTheButton() {
        openProfile()
        val before = DuckGame.getCoins()
        click("Watch an ad for 5 coins")
        // the stand-in SDK answers each load (the first and three retries) with no fill
        rule.await { ShadowLog.getLogsForTag("AdsStandIn").count { it.msg.startsWith("RewardedAd.load") } >= 4 }
        // The label only comes back once every load attempt has ended; enabled means the button
        // was freed.
        rule.awaitText("Watch an ad for 5 coins")
        rule.onNodeWithText("Watch an ad for 5 coins").assertIsEnabled()
        assertEquals(before, DuckGame.getCoins())
    }

    @Test
    fun exchangeTurnsTenCoinsIntoACouponAfterConfirming() {
        // An exchange costs 10 coins, so the balance is topped up first.
        if (DuckGame.getCoins() < 10) DuckGame.addCoins(10)
        openProfile()
        val coins = DuckGame.getCoins()
        val coupons = DuckGame.getCoupon()
        rule.onNode(hasText("$coupons") and hasText("Game coupon")).performClick()
        // One press of "+" asks for one coupon, which is priced at 10 coins.
        click("+")
        click("Exchange")
        alertButton(DialogInterface.BUTTON_POSITIVE)
        rule.awaitText("${coupons + 1}")
        assertEquals(coins - 10, DuckGame.getCoins())
        assertEquals(coupons + 1, DuckGame.getCoupon())
    }

    @Test
    fun exchangeNeedsTenCoins() {
        // A negative delta sets the balance to exactly 5: with 12 coins this adds -7.
        DuckGame.addCoins(5 - DuckGame.getCoins())
        openProfile()
        rule.onNode(hasText("${DuckGame.getCoupon()}") and hasText("Game coupon")).performClick()
        rule.onNodeWithText("+").assertIsNotEnabled()
        rule.onNodeWithText("-").assertIsNotEnabled()
        // Leaves 20 coins for later tests.
        DuckGame.addCoins(15)
    }

    @Test
    fun couponUnlocksAPremiumGameThatThenDownloads() {
        DuckGame.addCoupons(1)
        val coupons = DuckGame.getCoupon()
        // onFirst is used because the same game can appear in more than one section.
        rule.awaitNode(hasText("Ashen Requiem") and hasText("580"))
        rule.onAllNodes(hasText("Ashen Requiem") and hasText("580")).onFirst().performClick()
        click("Download 540MB")
        // For a premium game the 继续 consent is followed by an AlertDialog whose neutral button
        // spends a coupon.
        click("继续")
        rule.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        alertButton(DialogInterface.BUTTON_NEUTRAL)
        rule.await { ShadowToast.getTextOfLatestToast() == "Game unlocked!" }
        assertEquals(coupons - 1, DuckGame.getCoupon())
        // unlocking it again spends nothing
        RxBus.get().post(UnlockGameEvent(Game(id = 32, name = "Ashen Requiem")))
        rule.waitForIdle()
        // Posting the event again needs time to be handled; the sleep and the trivial await let it
        // run before the coupon count is checked.
        Thread.sleep(1000)
        rule.await { true }
        assertEquals(coupons - 1, DuckGame.getCoupon())

        // The game is now unlocked, so the download goes through to "Start game".
        click("Download 540MB")
        click("继续")
        rule.awaitText("Start game")
    }

    @Test
    fun rowsOpenSettingsAboutFeedbackAndTheStore() {
        openProfile()
        row("Settings")
        rule.awaitText("Manage subscription")
        back()
        row("About")
        rule.awaitText("Terms of Service")
        back()

        // Feedback and Rate the app leave the app, so their intents are read from the shadow
        // rather than the screen.
        val shadow = shadowOf(rule.activity)
        row("Feedback")
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Feedback wraps a mailto: intent in a chooser.
        assertEquals("mailto:", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data.toString())
        row("Rate the app")
        assertEquals("market://details?id=com.gameemu.classic", shadow.nextStartedActivity.data.toString())
    }
}
