/*
 * Starts GamesActivity with the signin.account system property set, so the app finds an account at
 * start, then checks the profile card, sign-out and account deletion from Settings. The account
 * rule has order 0, so it sets the property and clears GoogleSignIn's private signedOut flag by
 * reflection before the Compose rule launches the activity. The game server is started once for
 * the class. Both settings actions are confirmed on the latest alert dialog and end on the
 * signed-out profile after a back press.
 */
package com.norsaza.videogame.ui

import android.content.DialogInterface
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The account (issue 9) with the sign-in stand-in naming an account, so the app signs in silently at start. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule(order = 0)
    val account = object : ExternalResource() {
        override fun before() {
            System.setProperty("signin.account", "bo@example.com|Bo|g-bo")
            // a sign-out in an earlier test of this JVM is remembered by the stand-in
            GoogleSignIn::class.java.getDeclaredField("signedOut").apply { isAccessible = true }.setBoolean(null, false)
        }

        override fun after() {
            // Cleared after each test so the account does not reach later tests in the JVM.
            System.clearProperty("signin.account")
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<GamesActivity>()

    @get:Rule(order = 2)
    val ads = FreshAdRetries()

    private fun openSettingsSignedIn() {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Profile").performClick()
        rule.awaitText("Bo")
        rule.onNodeWithText("Settings").performScrollTo().performClick()
        rule.awaitText("Sign out")
    }

    private fun confirm() {
        // Presses the positive button of the newest dialog, the one the sign-out or delete tap
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun backToProfileSignedOut() {
        // The back press must run on the UI thread; it leaves Settings for the profile, which must
        // now offer sign-in.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.awaitNode(hasText("Sign in") and hasText("Sign in to keep your score"))
    }

    @Test
    fun silentSignInAtStartFillsTheCard() {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Profile").performClick()
        rule.awaitNode(hasText("Bo") and hasText("Score: 0"))
        // A setUserId log under this tag shows the signed-in user was passed on to analytics.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsStandIn").any { it.msg.startsWith("setUserId") })
    }

    @Test
    fun signOutFromSettings() {
        openSettingsSignedIn()
        rule.onNodeWithText("Sign out").performClick()
        confirm()
        // The toast text confirms the sign-out finished before the profile is checked.
        rule.await { ShadowToast.getTextOfLatestToast() == "You have signed out." }
        backToProfileSignedOut()
    }

    @Test
    fun deleteAccountFromSettings() {
        openSettingsSignedIn()
        rule.onNodeWithText("Delete account").performClick()
        confirm()
        rule.await { ShadowToast.getTextOfLatestToast() == "Your account has been deleted." }
        backToProfileSignedOut()
    }
}
