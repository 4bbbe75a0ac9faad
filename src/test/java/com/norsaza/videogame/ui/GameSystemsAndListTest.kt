package com.norsaza.videogame.ui

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Issue 6, jobs 5 and 6: the systems grid and a system's game list. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class GameSystemsAndListTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<GamesActivity>()

    private fun openNesList() {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Systems").performClick()
        rule.awaitText("NES")
        rule.onNodeWithText("NES").performClick()
        rule.awaitText("Marble Canyon", substring = true)
    }

    /** The first game row's name among [names]. */
    private fun firstShown(vararg names: String): String? = names.minByOrNull { name ->
        rule.onAllNodesWithText(name, substring = true).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.top
            ?: Float.MAX_VALUE
    }

    /** The game list (its rows name their system), scrolled back to its top. */
    private fun listToTop() =
        rule.onNode(hasScrollAction() and hasAnyDescendant(hasText("NES"))).performScrollToIndex(0)

    @Test
    fun systemOpensItsListWhichScrollsToTheNextPage() {
        openNesList()
        // The bar names the system; rows show their download state (nothing downloaded yet).
        rule.onAllNodesWithText("NES")[0].assertExists()
        rule.awaitText("Download")
        rule.listShowing("Marble Canyon").performScrollToIndex(10)
        rule.awaitText("Harbor Heroes", substring = true)
        rule.listShowing("Harbor Heroes").performScrollToIndex(13)
        rule.awaitText("Nimbus Patrol", substring = true)
    }

    @Test
    fun sortAndLetterReachTheServer() {
        openNesList()
        // Sort menu (the first bare icon of the bar): name, ascending.
        rule.onAllNodes(isBareClickable)[0].performClick()
        rule.onNodeWithText("Name (ascending)").performClick()
        rule.awaitText("Astro Courier", substring = true)
        assertTrue(firstShown("Astro Courier", "Brick Knight", "Marble Canyon") == "Astro Courier")
        // The letter strip appears with the name sort; "M" keeps the games starting with M.
        rule.onNodeWithText("M").performScrollTo().performClick()
        rule.await { !rule.hasTextNow("Astro Courier", substring = true) }
        assertTrue(rule.hasTextNow("Magic Forest Quest", substring = true))
        assertTrue(rule.hasTextNow("Marble Canyon", substring = true))
        assertFalse(rule.hasTextNow("Tomato Tumble", substring = true))
        // Descending, all letters again: the last name comes first.
        rule.onNodeWithText("All").performScrollTo().performClick()
        rule.await { listToTop(); rule.hasTextNow("Astro Courier", substring = true) }
        rule.onAllNodes(isBareClickable)[0].performClick()
        rule.onNodeWithText("Name (descending)").performClick()
        rule.await { listToTop(); rule.hasTextNow("Tomato Tumble", substring = true) }
        assertTrue(firstShown("Tomato Tumble", "Rocket Mole", "Astro Courier") == "Tomato Tumble")
    }

    @Test
    fun aRowsDownloadAsksOnceAndFetchesThatRowsGame() {
        openNesList()
        rule.awaitText("Download")
        rule.onAllNodesWithText("Download")[0].performClick()
        // one consent dialog, from the tapped row alone
        rule.awaitText("继续")
        assertEquals(1, rule.onAllNodesWithText("继续").fetchSemanticsNodes().size)
        rule.onNodeWithText("继续").performClick()
        rule.awaitText("Play")
        val roms = ApplicationProvider.getApplicationContext<android.app.Application>().getExternalFilesDir("rom/NES")!!
        assertEquals(1, roms.list()!!.size)
    }
}
