/*
 * Robolectric tests of the game page for Lumen Saga, the SNES game the test server lists as game
 * 16. openGame taps the recommended card and waits for the 4MB download button. The heart and
 * trash icons are told apart only by their vertical position. Downloads go through a consent
 * dialog whose buttons are clicked by their own texts, and the result is checked byte for byte
 * against the first entry of the server's zip. Progress is watched through DownloadEvent posts on
 * RxBus, and the ROM is expected at rom/SNES/lumen_saga.sfc under the app's external files.
 */
package com.norsaza.videogame.ui

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.data.DownloadEvent
import com.norsaza.videogame.data.source.remote.DownloadTask
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import java.io.File
import java.net.URL
import java.util.zip.ZipInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The game page (issue 7) against the game-server stand-in: Lumen Saga, game 16, a SNES game. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class GamePageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    @get:Rule(order = 0)
    val ads = FreshAdRetries()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<GamesActivity>()

    /**
     * A getter, so the path is resolved against the application context each time it is read.
     */
    private val rom: File
        get() = File(ApplicationProvider.getApplicationContext<Application>().getExternalFilesDir("rom/SNES"), "lumen_saga.sfc")

    private fun openGame() {
        // the recommended card (the search bar may show the same name)
        rule.awaitNode(hasText("Lumen Saga") and hasText("610"))
        // The same matcher as the wait, so the click hits a node that ended it; onFirst picks the
        // first of any duplicates.
        rule.onAllNodes(hasText("Lumen Saga") and hasText("610")).onFirst().performClick()
        rule.awaitText("Download 4MB")
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    // The page's bare clickable icons: the heart at the bottom, the trash icon (with a ROM) at the top.
    private fun icons() = rule.onAllNodes(isBareClickable).fetchSemanticsNodes()

    private fun clickIcon(bottom: Boolean) {
        val nodes = icons()
        // The heart is the lowest icon and the trash the highest; with one icon (no ROM yet) both
        // choices give the same node.
        val target = if (bottom) nodes.maxBy { it.boundsInRoot.top } else nodes.minBy { it.boundsInRoot.top }
        // indexOf maps the chosen snapshot back to its position, relying on onAllNodes listing
        // nodes in the same order as the snapshot.
        rule.onAllNodes(isBareClickable)[nodes.indexOf(target)].performClick()
    }

    /**
     * The first zip entry is read in full; it is the file expected on disk after a download.
     */
    private fun zipEntryBytes(): ByteArray = ZipInputStream(URL("${TestServer.url}zips/16.zip").openStream()).use {
        it.nextEntry
        it.readBytes()
    }

    class Progress {
        val percents = mutableListOf<Int>()

        @Subscribe(thread = EventThread.MAIN_THREAD)
        fun on(event: DownloadEvent) {
            val task = event.downloadTask
            // Only state 1 with a Progress task is recorded, so the list holds percents in arrival
            // order.
            if (event.downloadState == 1 && task is DownloadTask.Progress) percents += task.percent
        }
    }

    @Test
    fun pageShowsTheGameAndBackLeavesIt() {
        openGame()
        rule.awaitText("Carry the last light of the world through seven dark kingdoms.")
        rule.onNodeWithText("2710").assertExists()
        rule.onNodeWithText("SNES").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.awaitText("Recommended for you")
    }

    @Test
    fun heartAddsTheGameToFavourites() {
        openGame()
        clickIcon(bottom = true)
        rule.onNodeWithContentDescription("Back").performClick()
        click("Favorites")
        rule.awaitText("SNES")
        rule.awaitText("Lumen Saga")
    }

    @Test
    fun longPressMenuOfACardAddsTheGameToFavourites() {
        val card = hasText("Lumen Saga") and hasText("610")
        rule.awaitNode(card)
        rule.onAllNodes(card).onFirst().performTouchInput { longClick() }
        click("Add to favorites")
        click("Favorites")
        rule.awaitText("Lumen Saga")
    }

    @Test
    fun downloadAfterConsentPutsTheRomInPlace() {
        val progress = Progress().also { RxBus.get().register(it) }
        openGame()
        click("Download 4MB")
        click("继续")
        rule.awaitText("Start game")
        // Unregistered before asserting so later events do not change the list.
        RxBus.get().unregister(progress)
        // The last progress post must reach 100.
        assertEquals(100, progress.percents.last())
        assertArrayEquals(zipEntryBytes(), rom.readBytes())
    }

    @Test
    fun brokenDownloadLeavesNoRomAndContinueFinishesIt() {
        // The server breaks off the next download partway, so the first attempt does not complete.
        TestServer.server.dropNextDownloadAfter(20_000)
        openGame()
        click("Download 4MB")
        // This option remembers consent, which the second attempt relies on.
        click("继续且不再显示")
        rule.awaitText("Continue")
        assertFalse(rom.exists())
        // consent was remembered: no dialog this time
        click("Continue")
        rule.awaitText("Start game")
        assertArrayEquals(zipEntryBytes(), rom.readBytes())
    }

    @Test
    fun trashIconDeletesTheRomAfterConfirming() {
        openGame()
        click("Download 4MB")
        click("继续")
        rule.awaitText("Start game")
        // The trash icon appears only with a ROM; until it is composed, clickIcon(bottom = false)
        // would hit the heart.
        rule.await { icons().size == 2 }
        clickIcon(bottom = false)
        click("确定")
        rule.awaitText("Download 4MB")
        assertFalse(rom.exists())
        // Only the heart is left once the ROM is gone.
        assertEquals(1, icons().size)
    }

    @Test
    fun downloadedGameIsListedInDownloads() {
        openGame()
        click("Download 4MB")
        click("继续")
        rule.awaitText("Start game")
        rule.onNodeWithContentDescription("Back").performClick()
        click("Profile")
        click("Downloads")
        // onAllNodes with await, because the name may appear on more than one node.
        rule.await { rule.onAllNodesWithText("Lumen Saga").fetchSemanticsNodes().isNotEmpty() }
    }
}
