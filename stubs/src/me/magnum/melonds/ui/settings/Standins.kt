// Stands in for the bundled emulator package me.magnum.melonds.ui.settings: the settings screen
package me.magnum.melonds.ui.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.domain.repositories.CheatsRepository
import me.magnum.melonds.domain.repositories.RetroAchievementsRepository
import me.magnum.melonds.domain.services.ConfigurationDirectoryVerifier
import me.magnum.melonds.impl.NdsRomCache

class SettingsActivity : ComponentActivity()

@HiltViewModel
class RetroAchievementsSettingsViewModel @Inject constructor(
    retroAchievementsRepository: RetroAchievementsRepository,
) : ViewModel()

/**
 * The injected services are dropped unused here, unlike the app's model, which works with them.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    cheatsRepository: CheatsRepository,
    ndsRomCache: NdsRomCache,
    configurationDirectoryVerifier: ConfigurationDirectoryVerifier,
) : ViewModel()
