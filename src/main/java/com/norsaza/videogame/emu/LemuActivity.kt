package com.norsaza.videogame.emu

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Started by LemUtils.gameIntent: hands the ROM (intent data) and the options (system, netplay,
 * server) to the emulator's game launcher, then closes.
 */
@AndroidEntryPoint(ComponentActivity::class)
class LemuActivity : Hilt_LemuActivity() {
    @Inject
    lateinit var gameLauncher: GameLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gameLauncher.launchGame(this, intent.data!!, intent.extras ?: Bundle())
        finish()
    }
}
