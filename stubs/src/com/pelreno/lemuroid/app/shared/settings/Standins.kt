// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.settings: the settings helpers and the storage picker
package com.pelreno.lemuroid.app.shared.settings

import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import javax.inject.Inject

class ControllerConfigsManager

class SettingsInteractor

class StorageFrameworkPickerLauncher : ComponentActivity() {
    @Inject lateinit var directoriesManager: DirectoriesManager
}
