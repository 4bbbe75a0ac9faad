package com.norsaza.videogame.emu

import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class LemuActivity : Hilt_LemuActivity() {
    @Inject
    lateinit var gameLauncher: GameLauncher
}
