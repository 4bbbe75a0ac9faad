// Stands in for the bundled emulator package me.magnum.melonds.ui.inputsetup: the input setup screen
package me.magnum.melonds.ui.inputsetup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.domain.repositories.SettingsRepository

class InputSetupActivity : ComponentActivity()

@HiltViewModel
class InputSetupViewModel @Inject constructor(settingsRepository: SettingsRepository) : ViewModel()
