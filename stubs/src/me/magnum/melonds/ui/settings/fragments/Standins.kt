// Stands in for the bundled emulator package me.magnum.melonds.ui.settings.fragments: the settings fragments
package me.magnum.melonds.ui.settings.fragments

import androidx.fragment.app.Fragment
import javax.inject.Inject
import me.magnum.melonds.common.DirectoryAccessValidator
import me.magnum.melonds.common.UriPermissionManager
import me.magnum.melonds.common.vibration.TouchVibrator

/**
 * None of these fragments carries a Hilt entry-point annotation, so their injected fields stay
 * unset and reading one throws, unlike the app's fragments, which Hilt fills.
 */
class CustomFirmwarePreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}

class FirmwarePreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}

class GeneralPreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}

class InputPreferencesFragment : Fragment() {
    @Inject lateinit var vibrator: TouchVibrator
}

class MainPreferencesFragment : Fragment()

class RomsPreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}

class SaveFilesPreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}

class SystemPreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}

class VideoPreferencesFragment : Fragment() {
    @Inject lateinit var directoryAccessValidator: DirectoryAccessValidator
    @Inject lateinit var uriPermissionManager: UriPermissionManager
}
