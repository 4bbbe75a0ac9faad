// Stands in for the bundled emulator package com.pelreno.lemuroid.app.mobile.feature.input: the gamepad binding screen
package com.pelreno.lemuroid.app.mobile.feature.input

import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import javax.inject.Inject

class GamePadBindingActivity : ComponentActivity() {
    @Inject lateinit var inputDeviceManager: InputDeviceManager
}
