package com.norsaza.videogame.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norsaza.videogame.emu.InfoScreen
import com.norsaza.videogame.emu.LemSettingActivity
import com.norsaza.videogame.ui.theme.GameTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Plugin (emulator core) settings: the game systems the profile passes in extra "gameTypeStr"
 * (names separated by spaces), each played by an emulator bundled with the app, and the way to the
 * emulator's settings.
 */
@AndroidEntryPoint(ComponentActivity::class)
class PluginSettingActivity : Hilt_PluginSettingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val systems = intent.getStringExtra("gameTypeStr").orEmpty().split(" ").filter { it.isNotBlank() }
        setContent {
            GameTheme {
                InfoScreen(
                    title = "Plugin settings",
                    lines = systems.map { "$it: installed (bundled)" },
                    buttonText = "Emulator settings",
                    onButton = { startActivity(Intent(this, LemSettingActivity::class.java)) },
                )
            }
        }
    }
}
