/*
 * Drives GamesActivity under Robolectric to check what the game page's Start game and Netplay
 * buttons launch, and what the Profile tab's plugin and cloud-save rows open. Each test sets coins
 * and ROM files before navigating. It then moves through the app by tapping text and inspects the
 * intents Robolectric records or the latest alert dialog. Every wait goes through waitFor, which
 * advances the Compose clock and the main looper together, and tap, openGamePage, startedActivity
 * and shownDialog are all built on it.
 */
package com.norsaza.videogame

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.emu.CloudSavesActivity
import com.norsaza.videogame.emu.LemuActivity
import com.norsaza.videogame.ui.PluginSettingActivity
import com.norsaza.videogame.ui.FreshAdRetries
import com.norsaza.videogame.ui.GamesActivity
import com.norsaza.videogame.ui.isHomeSearchBar
import com.norsaza.videogame.util.DuckGame
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * Playing a game in the running app (MyApp, GamesActivity, the stand-in game server): the game page's
 * Start button starts the stand-in emulator on the downloaded ROM, or shows why it can't.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = MyApp::class, qualifiers = "w411dp-h891dp-xhdpi")
class PlayGameTest {
    /**
     * Kotlin runs this block before the property initialisers below it, so reading url starts or
     * reuses the game server and sets gameserver.url before the activity controller is created.
     */
    init {
        TestServer.url
    }

    @get:Rule(order = 0)
    val ads = FreshAdRetries()

    /**
     * The empty rule launches nothing itself; it finds the Compose content of whatever activity
     * app.setup() creates and supplies the mainClock that waitFor advances.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app = Robolectric.buildActivity(GamesActivity::class.java)
    private val activity: GamesActivity get() = app.get()

    @Before
    fun startApp() {
        // The clock is driven by hand: with auto-advance, the idle check of a second app start in the
        // same sandbox never ends (and the download button's shimmer never stops animating).
        rule.mainClock.autoAdvance = false
        app.setup()
    }

    @After
    fun closeApp() {
        app.pause().stop().destroy()
    }

    /**
     * Polls condition for at most 60 seconds of wall time. Each round moves the Compose clock and
     * the main looper by 100 ms each, then sleeps 20 ms of real time so work on other threads,
     * such as calls to the game server, can progress. With autoAdvance off, nothing animates or
     * runs without these steps: a condition that turns true after three rounds costs 300 ms of
     * virtual time and about 60 ms of sleep.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * With substring true, any node whose text contains the given text matches; the first match is
     * clicked once at least one exists.
     */
    private fun tap(text: String, substring: Boolean = false) {
        waitFor(text) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text, substring)[0].performClick()
    }

    /** From home: the search bar, the first word of the name, then the game in the results. */
    private fun openGamePage(name: String) {
        waitFor("home") { rule.onAllNodesWithContentDescription("Search").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Search")[0].performClick()
        waitFor("search field") { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Only the first word is typed, e.g. "Brick" for "Brick Knight", so the results must then
        // be filtered by the full name.
        rule.onNode(hasSetTextAction()).performTextInput(name.substringBefore(' '))
        rule.onNode(hasSetTextAction()).performImeAction()
        // a result, not the search field nor the home search bar (which shows a game drawn at random
        // and stays on screen while the screens cross-fade)
        val result = hasText(name) and !hasSetTextAction() and !isHomeSearchBar
        waitFor(name) { rule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(result)[0].performClick()
    }

    /**
     * Sets the balance by adding the difference from the current count: wanting 20 while holding 3
     * adds 17, and wanting 0 while holding 20 adds -20.
     */
    private fun setCoins(coins: Int) = DuckGame.addCoins(coins - DuckGame.getCoins())

    /** A ROM already on disk, as a finished download leaves it. */
    private fun putRom(system: String, file: String) =
        File(activity.getExternalFilesDir("rom/$system"), file).writeBytes(ByteArray(64))

    /**
     * Peeking leaves the recorded intent in place while polling; nextStartedActivity then removes
     * it, so a second call waits for a newer launch, which netplayHostsOrJoins relies on.
     */
    private fun startedActivity(): Intent {
        waitFor("a started activity") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private fun shownDialog(): AlertDialog {
        waitFor("a dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun aDownloadedGameStartsInTheEmulatorAndCostsACoin() {
        setCoins(20)
        openGamePage("Brick Knight")
        // Matched as a substring because the download button's text continues past "Download ".
        tap("Download ", substring = true)
        tap("继续")
        tap("Start game")

        // The intent must target LemuActivity with the Uri of the file under the external rom/NES
        // directory, where putRom also writes. Netplay is read with a default of true, so a
        // missing extra fails.
        val started = startedActivity()
        val rom = File(activity.getExternalFilesDir("rom/NES"), "brick_knight.nes")
        assertTrue(rom.isFile)
        assertEquals(LemuActivity::class.java.name, started.component!!.className)
        assertEquals(Uri.fromFile(rom), started.data)
        assertFalse(started.getBooleanExtra("netplay", true))
        // LemuActivity hands the ROM to the emulator, whose screen shows it
        val lemu = Robolectric.buildActivity(LemuActivity::class.java, started).setup().get()
        // Robolectric records started intents without launching them, so each step is built by
        // hand: LemuActivity from the recorded intent, then GameActivity from the intent
        // LemuActivity started. GameActivity's first content view must be a TextView containing
        // the ROM path.
        val game = Robolectric.buildActivity(GameActivity::class.java, shadowOf(lemu).nextStartedActivity).setup().get()
        val shown = (game.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text.toString()
        assertTrue(shown, shown.contains(rom.path))

        assertEquals(19, DuckGame.getCoins())
        // Two back presses leave the game page and the search results, after which Profile must
        // show the new balance of 19.
        rule.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        rule.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        tap("Profile")
        waitFor("19 coins on the profile") { rule.onAllNodesWithText("19").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun withoutCoinsTheNoCoinsDialogShowsAndNothingStarts() {
        putRom("NES", "astro_courier.nes")
        setCoins(0)
        openGamePage("Astro Courier")
        tap("Start game")
        val dialog = shownDialog()
        assertEquals("Not enough coins", shadowOf(dialog).title)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(0, DuckGame.getCoins())
    }

    @Test
    fun aPremiumOnlyGameAsksForACouponOrVip() {
        putRom("PSX", "turbo_tanks.pbp")
        setCoins(20)
        openGamePage("Turbo Tanks")
        tap("Start game")
        val dialog = shownDialog()
        assertEquals("This PSX game is for premium players", shadowOf(dialog).title)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun netplayHostsOrJoins() {
        putRom("N64", "jungle_jetpack.z64")
        setCoins(20)
        openGamePage("Jungle Jetpack")
        tap("Netplay")
        tap("创建房间（作为主机）")
        // The first Netplay option must launch with system N64 and with both netplay and server
        // true.
        val host = startedActivity()
        assertEquals("N64", host.getStringExtra("system"))
        assertTrue(host.getBooleanExtra("netplay", false) && host.getBooleanExtra("server", false))

        tap("Netplay")
        tap("连接网络（作为客机）")
        // startedActivity consumed the host intent, so this one is the join launch; server is read
        // with a default of true, so only an explicit false passes.
        val join = startedActivity()
        assertTrue(join.getBooleanExtra("netplay", false))
        assertFalse(join.getBooleanExtra("server", true))
    }

    @Test
    fun theProfileOpensPluginSettingsWithTheSystemsAndCloudSaves() {
        tap("Profile")
        waitFor("plugin settings row") { rule.onAllNodesWithText("Plugin settings").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Plugin settings").performScrollTo().performClick()
        val plugins = startedActivity()
        assertEquals(PluginSettingActivity::class.java.name, plugins.component!!.className)
        // gameTypeStr is a space-separated list of system names; these three must be among them,
        // and others may be too.
        assertTrue(plugins.getStringExtra("gameTypeStr")!!.split(" ").containsAll(listOf("NES", "NDS", "MAME")))
        Robolectric.buildActivity(PluginSettingActivity::class.java, plugins).setup()
        waitFor("the plugin list") { rule.onAllNodesWithText("NDS: installed (bundled)").fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithText("Cloud saves").performScrollTo().performClick()
        assertEquals(CloudSavesActivity::class.java.name, startedActivity().component!!.className)
    }
}
