// Stands in for the bundled emulator package com.pelreno.lemuroid.app.mobile.feature.gamemenu: the game menu screen
package com.pelreno.lemuroid.app.mobile.feature.gamemenu

import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import javax.inject.Inject

class GameMenuActivity : ComponentActivity() {
    @Inject lateinit var inputDeviceManager: InputDeviceManager
    @Inject lateinit var statesManager: StatesManager
    @Inject lateinit var statesPreviewManager: StatesPreviewManager
}
