// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.settings: the TV settings screens and their module
package com.pelreno.lemuroid.app.tv.settings

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.settings.SettingsInteractor
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

class BiosPreferences

class CoresSelectionPreferences

class GamePadPreferencesHelper

class TVSettingsActivity : ComponentActivity() {
    @dagger.Module
    @InstallIn(ActivityComponent::class)
    object Module {
        /**
         * Both providers here ignore their arguments and return empty objects; Dagger still
         * resolves each argument, so those types must stay bound.
         */
        @Provides @ActivityScoped
        fun gamePadPreferencesHelper(inputDeviceManager: InputDeviceManager): GamePadPreferencesHelper =
            GamePadPreferencesHelper()

        @Provides @ActivityScoped
        fun settingsInteractor(activity: Activity, directoriesManager: DirectoriesManager): SettingsInteractor =
            SettingsInteractor()
    }
}

class TVSettingsFragment : Fragment() {
    @Inject lateinit var biosPreferences: BiosPreferences
    @Inject lateinit var coresSelectionPreferences: CoresSelectionPreferences
    @Inject lateinit var gamePadPreferencesHelper: GamePadPreferencesHelper
    @Inject lateinit var inputDeviceManager: InputDeviceManager
    @Inject lateinit var saveSyncManager: SaveSyncManagerImpl
    @Inject lateinit var settingsInteractor: SettingsInteractor
}
