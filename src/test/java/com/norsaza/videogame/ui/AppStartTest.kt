/*
 * Robolectric check of the app's launch on a phone-sized xhdpi window, with native graphics so the
 * decor view can be drawn into a real bitmap. The test waits until GamesViewModel holds the system
 * lists and a random game. It then gathers every text of the unmerged semantics tree, prints them,
 * and writes a PNG of the window to target/first-screen.png, relative to the working directory. It
 * passes only if the random game's name is among the gathered texts.
 */
package com.norsaza.videogame.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.ui.screen.GamesViewModel
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as tools/start.sh runs it: MyApp, then the launcher activity, over the stand-in game server.
 * Prints the texts the first screen shows and saves a picture of it (app/target/first-screen.png).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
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
    fun launcherShowsTheHomeScreenFromTheServer() {
        val games = ViewModelProvider(rule.activity)[GamesViewModel::class.java]
        // The final assertion dereferences randomGame with !!, so waiting for it here keeps that
        // line from throwing.
        rule.await { games.uiState.value.gameMaps.isNotEmpty() && games.uiState.value.randomGame != null }
        rule.awaitText("Recommended for you")
        rule.waitForIdle()
        val texts = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // The unmerged tree is walked so texts inside merged cards are listed one by one rather
        // than joined.
        walk(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("First screen shows: " + texts.joinToString(" | "))
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/first-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the first screen: ${png.absolutePath}")
        assertTrue(texts.contains(games.uiState.value.randomGame!!.name))
    }
}
