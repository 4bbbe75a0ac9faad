package com.norsaza.videogame.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Issue 6, job 8: the three rankings, ranked and paged. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class RankingScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<GamesActivity>()

    /** The row ranked [rank] shows [name] (ranks 1-3 are medals, from 4 on a number). */
    private fun assertRank(rank: Int, name: String) {
        rule.await {
            rule.onAllNodes(hasText(rank.toString()) and hasText(name, substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun tabsRankByHeatStarsAndDownloadsAndLoadMore() {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Ranking").performClick()
        rule.awaitText("Ashen Requiem", substring = true)
        assertRank(4, "Lumen Saga")
        // Scrolling to the end of a page loads the next one.
        rule.listShowing("Ashen Requiem").performScrollToIndex(10)
        assertRank(11, "Magic Forest Quest")

        rule.onNodeWithText("Top rated").performClick()
        assertRank(4, "Mana Garden")
        rule.onNodeWithText("Most downloaded").performClick()
        assertRank(4, "Crystal Vanguard")
    }

    @Test
    fun searchIconOpensSearch() {
        rule.awaitText("Recommended for you")
        rule.onNodeWithText("Ranking").performClick()
        rule.awaitText("Hottest Games")
        rule.onNode(isBareClickable).performClick()
        rule.awaitText("Search games")
    }
}
