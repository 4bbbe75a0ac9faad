package com.norsaza.videogame.emu

import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class LemSettingActivity : Hilt_LemSettingActivity() {
    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var saveSyncManager: SaveSyncManagerImpl

    @Inject
    lateinit var inputDeviceManager: InputDeviceManager
}
