/*
 * Robolectric tests of the home screen against the test game server. They take GamesViewModel and
 * GameDetailViewModel from the activity's ViewModelProvider to check state alongside what is
 * drawn. The tests cover the per-system rows and their paging, the search bar that shows the
 * current random game, the timed redraw of that game, and the recently-played row that starting a
 * game fills. gamesViewModel is a getter, so each read asks the provider, which returns the same
 * instance while the activity lives.
 */
package com.norsaza.videogame.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.ui.screen.GameDetailViewModel
import com.norsaza.videogame.ui.screen.GamesViewModel
import com.norsaza.videogame.util.DuckGame
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** Issue 6, jobs 1-4: the home screen against the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<GamesActivity>()

    private val gamesViewModel get() = ViewModelProvider(rule.activity)[GamesViewModel::class.java]

    /**
     * Tests that read gameMaps directly call this first so the systems are in the UI state.
     */
    private fun systemsLoaded() = rule.await { gamesViewModel.uiState.value.gameMaps.isNotEmpty() }

    private fun searchBar() = rule.onNode(hasClickAction() and hasContentDescription("Search"))

    /**
     * Joins all text values of the search bar node, which should be just the random game's name.
     */
    private fun searchBarText() =
        searchBar().fetchSemanticsNode().config[SemanticsProperties.Text].joinToString { it.text }

    @Test
    fun systemRowShowsFirstPageAndItsFooterLoadsTheNext() {
        rule.awaitText("Recommended for you")
        systemsLoaded()
        rule.mainList().performScrollToNode(hasText("NES"))
        rule.awaitText("Marble Canyon", substring = true)
        // NES has 14 games, 10 a page by heat: the footer after the first page loads the last four.
        rule.listShowing("Marble Canyon").performScrollToIndex(10)
        rule.awaitText("Harbor Heroes", substring = true)
        // Index 13 is the last of the 14 games, reachable only once the second page has arrived.
        rule.listShowing("Harbor Heroes").performScrollToIndex(13)
        rule.awaitText("Nimbus Patrol", substring = true)
        val nes = gamesViewModel.uiState.value.gameMaps.entries.first { it.key.name == "NES" }
        // Counting distinct ids keeps a page appended twice from passing.
        assertEquals(14, nes.value.map { it.id }.distinct().size)
    }

    @Test
    fun pagingFollowsTheServersPageNumbers() {
        systemsLoaded()
        val vm = gamesViewModel
        val maps = vm.uiState.value.gameMaps
        val nes = maps.keys.first { it.name == "NES" }
        val snes = maps.keys.first { it.name == "SNES" }
        // Called inside runBlocking so the page load finishes before the assertions run.
        runBlocking {
            // The answered page is 0-based and not the last: more to come. SNES fits one page.
            assertTrue(vm.hasMore(nes))
            assertFalse(vm.hasMore(snes))
            // The next request is page number + 2 (the request is 1-based): the second page.
            vm.loadMore(nes)
            assertFalse(vm.hasMore(nes))
        }
        val names = vm.uiState.value.gameMaps[nes]!!.map { it.name }
        assertEquals(14, names.distinct().size)
        // Marble Canyon first and Nimbus Patrol last show the second page was appended after the
        // first.
        assertEquals("Marble Canyon", names.first())
        assertEquals("Nimbus Patrol", names.last())
    }

    @Test
    fun searchBarShowsTheRandomGameAndOpensSearchAndDownloads() {
        rule.await { gamesViewModel.uiState.value.randomGame != null }
        rule.waitForIdle()
        assertEquals(gamesViewModel.uiState.value.randomGame!!.name, searchBarText())
        // The bare icon inside the search bar opens Downloads, while tapping the bar itself opens
        // search.
        rule.onNode(isBareClickable and hasParent(hasClickAction() and hasContentDescription("Search")))
            .performClick()
        rule.awaitText("Downloads")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.awaitText("Recommended for you")
        searchBar().performClick()
        rule.awaitText("Search games")
    }

    @Test
    fun randomGameIsRedrawnAndOpensItsPage() {
        rule.await { gamesViewModel.uiState.value.randomGame != null }
        val first = gamesViewModel.uiState.value.randomGame!!.id
        // A new one is drawn every 8 s (the same game may come up again; a few draws will differ).
        var redrawn = false
        // Up to five 8-second advances of the main looper's clock, stopping once a different game
        // is drawn; runCatching turns a timed-out wait into false.
        repeat(5) {
            if (!redrawn) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
                redrawn = runCatching {
                    rule.await(5_000) { gamesViewModel.uiState.value.randomGame!!.id != first }
                }.isSuccess
            }
        }
        assertTrue(redrawn)
        rule.waitForIdle()
        val shown = gamesViewModel.uiState.value.randomGame!!
        // The random game's card is the bare clickable with no clickable ancestor, which leaves
        // out the icon inside the search bar.
        rule.onNode(isBareClickable and !androidx.compose.ui.test.hasAnyAncestor(hasClickAction())).performClick()
        rule.awaitText("About this game")
        rule.onNodeWithText(shown.name).assertExists()
    }

    @Test
    fun aStartedGameIsRecentlyPlayedAndOneRefusedForWantOfCoinsIsNot() {
        rule.awaitText("Recommended for you")
        rule.awaitText("Lumen Saga", substring = true)
        assertFalse(rule.hasTextNow("Recently played"))
        systemsLoaded()
        // Destructuring takes the first two GBA games: the first is started with no coins, the
        // second with the balance restored.
        val (refused, game) = gamesViewModel.uiState.value.gameMaps.entries.first { it.key.name == "GBA" }.value
        val detail = ViewModelProvider(rule.activity)[GameDetailViewModel::class.java]
        val coins = DuckGame.getCoins()
        // With the balance at zero the start is refused with a dialog; the coins are added back
        // before the second start.
        DuckGame.addCoins(-coins)
        rule.runOnUiThread { detail.startGame(rule.activity, refused) }
        rule.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        DuckGame.addCoins(coins)
        // Playing stores the play time and posts RefreshRecentEvent, which the home view model hears.
        rule.runOnUiThread { detail.startGame(rule.activity, game) }
        rule.awaitText("Recently played")
        rule.listShowing(game.name).assertExists()
        // Only the second game is listed, so the refused start was not recorded.
        assertEquals(listOf(game.id), gamesViewModel.uiState.value.recentGames.map { it.id })
    }
}
