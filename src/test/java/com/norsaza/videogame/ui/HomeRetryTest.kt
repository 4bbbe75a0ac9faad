package com.norsaza.videogame.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.ui.screen.GamesViewModel
import gameserver.GameServer
import java.net.ServerSocket
import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Issue 6, job 1: with the server down the home screen shows the error and Retry; once the server
 * answers, Retry loads the systems. The extra instrumented package gives this class a sandbox of
 * its own, so the app's server address (read once per sandbox) is this test's port, where nothing
 * listens until the test starts a server there.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["com.norsaza.videogame.ui.retrysandbox"])
class HomeRetryTest {
    companion object {
        private var port = 0

        @JvmStatic
        @BeforeClass
        fun serverDown() {
            port = ServerSocket(0).use { it.localPort }
            System.setProperty("gameserver.url", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun sharedServerAgain() {
            System.setProperty("gameserver.url", TestServer.url)
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<GamesActivity>()

    @Test
    fun serverErrorShowsRetryWhichLoadsAgain() {
        rule.awaitText("Retry")
        rule.awaitText("Failed to connect", substring = true)
        val server = GameServer.start(port, Paths.get("../stubs/server/catalogue.tsv"))
        try {
            rule.onNodeWithText("Retry").performClick()
            val games = ViewModelProvider(rule.activity)[GamesViewModel::class.java]
            rule.await { games.uiState.value.gameMaps.isNotEmpty() }
            rule.await { !rule.hasTextNow("Retry") }
            rule.mainList().performScrollToNode(hasText("NES"))
            rule.awaitText("Marble Canyon", substring = true)
        } finally {
            server.stop()
        }
    }
}
