/*
 * Shows a fixed settings notice in the app theme. Hilt fills the three injected fields during
 * super.onCreate, so they may be read only after that call.
 */
package com.norsaza.videogame.emu

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norsaza.videogame.ui.theme.GameTheme
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The bundled emulator's settings (opened from the plugin settings). */
@AndroidEntryPoint(ComponentActivity::class)
class LemSettingActivity : Hilt_LemSettingActivity() {
    /**
     * Because the field is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException instead of giving null.
     */
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var saveSyncManager: SaveSyncManagerImpl

    @Inject
    lateinit var inputDeviceManager: InputDeviceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GameTheme {
                // As in CloudSavesActivity, no button is passed, so the screen offers no actions.
                InfoScreen(
                    title = "Emulator settings",
                    lines = listOf("The emulator runs with its default video, audio, input and save settings."),
                )
            }
        }
    }
}
