package com.norsaza.videogame.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Issue 6, job 7: searching games by name. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<GamesActivity>()

    @Test
    fun findsGamesByPartOfTheirNameAndOpensOne() {
        rule.awaitText("Recommended for you")
        rule.onNode(hasClickAction() and hasContentDescription("Search")).performClick()
        rule.awaitText("Search games")
        rule.onNode(hasSetTextAction()).performTextInput("Ma")
        rule.awaitText("Marble Canyon", substring = true)
        rule.awaitText("Tomato Tumble", substring = true)
        assertFalse(rule.hasTextNow("Astro Courier", substring = true))
        // An empty query searches nothing: the results go and no "nothing found" shows.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.await { !rule.hasTextNow("Marble Canyon", substring = true) }
        assertFalse(rule.hasTextNow("Nothing here yet"))
        rule.onNode(hasSetTextAction()).performTextInput("zzz")
        rule.awaitText("Nothing here yet")
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("Marble")
        rule.awaitText("Marble Canyon", substring = true)
        rule.onNodeWithText("Marble Canyon", substring = true).performClick()
        rule.awaitText("About this game")
        rule.onNodeWithText("Roll a glass marble", substring = true).assertExists()
    }
}
