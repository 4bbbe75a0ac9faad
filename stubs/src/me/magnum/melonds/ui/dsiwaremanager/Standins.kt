// Stands in for the bundled emulator package me.magnum.melonds.ui.dsiwaremanager: the DSiWare manager screen
package me.magnum.melonds.ui.dsiwaremanager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.domain.services.ConfigurationDirectoryVerifier
import me.magnum.melonds.domain.services.DSiNandManager
import me.magnum.melonds.impl.RomIconProvider

class DSiWareManagerActivity : ComponentActivity()

/**
 * It ignores all its arguments and has no members, so unlike the real view model it loads nothing.
 */
@HiltViewModel
class DSiWareManagerViewModel @Inject constructor(
    dsiNandManager: DSiNandManager,
    settingsRepository: SettingsRepository,
    configurationDirectoryVerifier: ConfigurationDirectoryVerifier,
) : ViewModel()

@HiltViewModel
class DSiWareRomListViewModel @Inject constructor(
    romsRepository: RomsRepository,
    settingsRepository: SettingsRepository,
    romIconProvider: RomIconProvider,
) : ViewModel()
