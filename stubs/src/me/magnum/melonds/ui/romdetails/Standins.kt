// Stands in for the bundled emulator package me.magnum.melonds.ui.romdetails: the ROM details screen
package me.magnum.melonds.ui.romdetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.common.UriPermissionManager
import me.magnum.melonds.domain.repositories.RetroAchievementsRepository
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.impl.RomIconProvider

class RomDetailsActivity : ComponentActivity()

class RomDetailsUiMapper

@HiltViewModel
class RomDetailsRetroAchievementsViewModel @Inject constructor(
    retroAchievementsRepository: RetroAchievementsRepository,
    settingsRepository: SettingsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel()

/**
 * Every argument is dropped after construction, so this model holds no ROM details, unlike the
 * app's model, which builds the screen from these services.
 */
@HiltViewModel
class RomDetailsViewModel @Inject constructor(
    romDetailsUiMapper: RomDetailsUiMapper,
    romsRepository: RomsRepository,
    settingsRepository: SettingsRepository,
    romIconProvider: RomIconProvider,
    uriPermissionManager: UriPermissionManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel()
