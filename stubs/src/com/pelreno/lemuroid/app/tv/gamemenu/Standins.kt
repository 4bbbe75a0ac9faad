// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.gamemenu: the TV game menu
package com.pelreno.lemuroid.app.tv.gamemenu

import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import javax.inject.Inject

class TVGameMenuActivity : ComponentActivity() {
    @Inject lateinit var inputDeviceManager: InputDeviceManager
    @Inject lateinit var statesManager: StatesManager
    @Inject lateinit var statesPreviewManager: StatesPreviewManager
}
