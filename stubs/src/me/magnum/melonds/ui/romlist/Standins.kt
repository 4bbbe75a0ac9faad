// Stands in for the bundled emulator package me.magnum.melonds.ui.romlist: the ROM list screens
package me.magnum.melonds.ui.romlist

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.noties.markwon.Markwon
import javax.inject.Inject
import me.magnum.melonds.common.DirectoryAccessValidator
import me.magnum.melonds.common.UriPermissionManager
import me.magnum.melonds.common.uridelegates.UriHandler
import me.magnum.melonds.domain.repositories.LayoutsRepository
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.domain.repositories.UpdatesRepository
import me.magnum.melonds.domain.services.ConfigurationDirectoryVerifier
import me.magnum.melonds.domain.services.UpdateInstallManager
import me.magnum.melonds.impl.RomIconProvider

class NoRomSearchDirectoriesFragment : Fragment()

/**
 * Without a Hilt entry-point annotation this field is never injected and reading it throws, unlike
 * the app's activity, which Hilt fills.
 */
class RomListActivity : ComponentActivity() {
    @Inject lateinit var markwon: Markwon
}

class RomListFragment : Fragment()

@HiltViewModel
class RomListViewModel @Inject constructor(
    romsRepository: RomsRepository,
    settingsRepository: SettingsRepository,
    layoutsRepository: LayoutsRepository,
    romIconProvider: RomIconProvider,
    configurationDirectoryVerifier: ConfigurationDirectoryVerifier,
    uriHandler: UriHandler,
    uriPermissionManager: UriPermissionManager,
    directoryAccessValidator: DirectoryAccessValidator,
) : ViewModel()

@HiltViewModel
class UpdatesViewModel @Inject constructor(
    updatesRepository: UpdatesRepository,
    updateInstallManager: UpdateInstallManager,
) : ViewModel()
