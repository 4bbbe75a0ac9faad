/*
 * Shows one fixed notice in the app theme and reads no data, so nothing here changes with the
 * device's saves.
 */
package com.norsaza.videogame.emu

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norsaza.videogame.ui.theme.GameTheme
import dagger.hilt.android.AndroidEntryPoint

/** Cloud saves (opened from the profile through processMethod "openCloudSaves"). */
@AndroidEntryPoint(ComponentActivity::class)
class CloudSavesActivity : Hilt_CloudSavesActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GameTheme {
                // No buttonText is passed, so InfoScreen draws only the title and this line.
                InfoScreen(
                    title = "Cloud saves",
                    lines = listOf("Game saves are kept on this device. No cloud storage is connected."),
                )
            }
        }
    }
}
