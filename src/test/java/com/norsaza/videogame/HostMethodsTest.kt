/*
 * Drives MainActivity.processMethod with host method calls and checks what it starts: which
 * emulator activity, the ROM's file URI and extras, and which services run and what files they
 * leave. Game data comes from the test server through the app's own AppModule-built API.
 * serializeToMap turns each game into the params map that a playGame call carries. Results come
 * back as Result.Success or Result.Error, and started activities and services are read from
 * Robolectric's shadow of the activity.
 */
package com.norsaza.videogame

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.di.AppModule
import com.norsaza.videogame.emu.LemuActivity
import com.norsaza.videogame.util.serializeToMap
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import kotlinx.coroutines.runBlocking
import me.magnum.melonds.ui.emulator.EmulatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** MainActivity.processMethod's answers for the emulator side, with games from the stand-in server. */
@RunWith(AndroidJUnit4::class)
@Config(application = MyApp::class)
class HostMethodsTest {
    private val server = TestServer.server
    /**
     * The client and API come straight from AppModule's provider functions rather than through
     * Hilt, so the test uses the same configuration the app does.
     */
    private val client = AppModule.providesOkHttpClient(AppModule.providesHttpLoggingInterceptor(), ApplicationProvider.getApplicationContext())
    private val api = AppModule.provideApiService(AppModule.provideVideoGameService(client))
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun play(gameId: Long, netPlay: Boolean, serverPlay: Boolean): MainActivity.Result {
        // runBlocking waits for the suspending getGame call. The game becomes a map whose numbers
        // are Doubles, and the two flags are added to it.
        val params = serializeToMap(runBlocking { api.getGame(gameId) }).toMutableMap()
        params["netplay"] = netPlay
        params["server"] = serverPlay
        return activity.processMethod(MainActivity.Call("playGame", params))
    }

    @Test
    fun anNdsGameStartsTheNdsEmulatorOnItsRom() {
        val result = play(23, netPlay = false, serverPlay = false)
        // playGame answers Success(true) once it has started the emulator.
        assertEquals(true, (result as MainActivity.Result.Success).value)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EmulatorActivity::class.java.name, started.component!!.className)
        assertEquals(Uri.fromFile(File(activity.getExternalFilesDir("rom/NDS"), "doodle_detective.nds")), started.data)
        // The extra's default here is true, so reading false proves the extra was written; the
        // checks below use a default of false for the same reason.
        assertFalse(started.getBooleanExtra("netplay", true))
    }

    @Test
    fun aMameNetplayHostGoesThroughLemuActivityWithTheSystemAndBothFlags() {
        play(35, netPlay = true, serverPlay = true)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LemuActivity::class.java.name, started.component!!.className)
        // Game 35's ROM is a zip under rom/MAME, and its system travels in the system extra.
        assertEquals(Uri.fromFile(File(activity.getExternalFilesDir("rom/MAME"), "coin_crusher.zip")), started.data)
        assertEquals("MAME", started.getStringExtra("system"))
        assertTrue(started.getBooleanExtra("netplay", false))
        assertTrue(started.getBooleanExtra("server", false))
        // LemuActivity hands it to the emulator's game screen and closes
        val lemu = Robolectric.buildActivity(LemuActivity::class.java, started).setup().get()
        val game = shadowOf(lemu).nextStartedActivity
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        assertEquals(started.data, game.data)
        assertEquals("MAME", game.getStringExtra("system"))
        assertTrue(game.getBooleanExtra("netplay", false) && game.getBooleanExtra("server", false))
        assertTrue(lemu.isFinishing)
    }

    @Test
    fun aPspGameAlsoSetsUpThePspAssetsFolderThroughPspUpdateWork() {
        // A PSP game also starts work that creates the PPSSPP folder in the emulator's system
        // directory. The test polls for up to 10 seconds, idling the main looper between 50 ms
        // sleeps.
        play(26, netPlay = false, serverPlay = false)
        assertEquals(LemuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val assets = File(DirectoriesManager(activity).getSystemDirectory(), "PPSSPP")
        val until = System.currentTimeMillis() + 10_000
        while (!assets.isDirectory && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(assets.isDirectory)
    }

    @Test
    fun bundledSystemsCountAsInstalledAndUnknownMethodsAreErrors() {
        // isPluginInstalled answers Success for every name: true for a bundled system such as N64
        // and false for XBOX. An unknown method name returns Error rather than throwing.
        val installed = activity.processMethod(MainActivity.Call("isPluginInstalled", mapOf("name" to "N64")))
        assertEquals(true, (installed as MainActivity.Result.Success).value)
        val other = activity.processMethod(MainActivity.Call("isPluginInstalled", mapOf("name" to "XBOX")))
        assertEquals(false, (other as MainActivity.Result.Success).value)
        assertTrue(activity.processMethod(MainActivity.Call("flyToTheMoon", null)) is MainActivity.Result.Error)
    }

    @Test
    fun downloadBiosFetchesTheArcadeBiosIntoTheSystemDirectory() {
        activity.processMethod(MainActivity.Call("downloadBios", null))
        // downloadBios only starts MainGameService. Robolectric records the start without running
        // the service, so the test creates the service and sends it a start command by hand.
        val intent = shadowOf(activity).nextStartedService
        assertEquals(MainGameService::class.java.name, intent.component!!.className)
        val bios = File(DirectoriesManager(activity).getSystemDirectory(), "neogeo.zip")
        Robolectric.buildService(MainGameService::class.java, intent).create().startCommand(0, 1)
        val until = System.currentTimeMillis() + 10_000
        while (!bios.exists() && System.currentTimeMillis() < until) Thread.sleep(50)
        // The file is polled for up to 10 seconds, and the expected length is 16 * 1024 = 16384
        // bytes.
        assertEquals(16 * 1024L, bios.length())
    }

    @Test
    fun prepareNdsPointsTheNdsEmulatorAtTheAppsNdsRomFolder() {
        activity.processMethod(MainActivity.Call("prepareNDS", null))
        val intent = shadowOf(activity).nextStartedService
        // startCommand(0, 1) passes flags 0 and start id 1; get() returns the service so its
        // settingsRepository can be read.
        val service = Robolectric.buildService(MainGameService::class.java, intent).create().startCommand(0, 1).get()
        val until = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the service to set a ROM directory, which must equal the
        // activity's rom/NDS path.
        while (service.settingsRepository.getRomDirectory() == null && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(activity.getExternalFilesDir("rom/NDS")!!.path, service.settingsRepository.getRomDirectory())
    }
}
