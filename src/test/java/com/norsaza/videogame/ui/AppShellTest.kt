/*
 * Robolectric tests of GamesActivity's shell. Each test launches the activity through a Compose
 * rule and waits for the home text, then checks what the navigation shows for the window size set
 * by the @Config qualifiers. A 411dp-wide window is expected to show a bottom bar with the five
 * tab names as text. A 1280dp window shows an icon rail, where the tab names appear only as
 * content descriptions. Other tests walk through every tab, and check that DuckGame's
 * network-error dialog lands on whichever activity exists after a recreate.
 */
package com.norsaza.videogame.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.ui.screen.getActivity
import com.norsaza.videogame.util.DuckGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Issue 5: the app starts on the home tab with the navigation that fits the window. */
@RunWith(AndroidJUnit4::class)
class AppShellTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // The value is discarded: the property is read only so that whatever its getter does
            // runs once before any test of the class starts the activity.
            TestServer.url
        }

        /**
         * Tab names shared by both layout tests, looked up once as visible text and once as
         * content descriptions.
         */
        val TABS = listOf("Games", "Ranking", "Favorites", "Systems", "Profile")
    }

    @get:Rule
    val rule = createAndroidComposeRule<GamesActivity>()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun phoneStartsOnHomeWithBottomBar() {
        rule.awaitText("Recommended for you")
        // The bottom bar labels its five tabs; the rail's drawer button is not there.
        TABS.forEach { rule.onAllNodesWithText(it)[0].assertExists() }
        assertEquals(0, rule.onAllNodesWithContentDescriptionCount("Open navigation menu"))
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun wideWindowStartsOnHomeWithRail() {
        rule.awaitText("Recommended for you")
        // The rail shows icons only (described by the tab names) under the drawer button.
        rule.onNodeWithContentDescription("Open navigation menu").assertExists()
        TABS.forEach { rule.onNodeWithContentDescription(it).assertExists() }
        // Passing the tab name as the assertion message names the tab whose text showed up in the
        // rail.
        TABS.forEach { assertEquals(it, 0, rule.onAllNodesWithText(it).fetchSemanticsNodes().size) }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun eachTabOpensItsScreen() {
        rule.awaitText("Recommended for you")
        // Each click is followed by waiting for a text that only the chosen tab's screen shows, so
        // a tab that does not switch stops the test at its own step.
        rule.onNodeWithText("Ranking").performClick()
        rule.awaitText("Hottest Games")
        rule.onNodeWithText("Favorites").performClick()
        rule.awaitText("Nothing here yet")
        rule.onNodeWithText("Systems").performClick()
        rule.awaitText("NES")
        rule.onNodeWithText("Profile").performClick()
        rule.awaitText("Coins", substring = true)
        rule.onNodeWithText("Games").performClick()
        rule.awaitText("Recommended for you")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun networkErrorDialogShowsOnTheActivityThatIsThereNow() {
        rule.awaitText("Recommended for you")
        rule.runOnUiThread { DuckGame.showNetWorkErrorDlg("Timeout.") }
        // The first dialog is closed before recreating so it does not stay open across the change
        // of activity.
        rule.runOnUiThread { ShadowAlertDialog.getLatestAlertDialog().dismiss() }
        // e.g. a rotation: the activity is made anew, and the next error is shown on the new one
        rule.activityRule.scenario.recreate()
        rule.awaitText("Recommended for you")
        rule.runOnUiThread { DuckGame.showNetWorkErrorDlg("Timeout.") }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // getActivity unwraps the dialog's context; assertSame requires the very instance the rule
        // holds now, not the destroyed one.
        assertSame(rule.activity, dialog.context.getActivity())
        assertEquals(true, dialog.isShowing)
    }
}
